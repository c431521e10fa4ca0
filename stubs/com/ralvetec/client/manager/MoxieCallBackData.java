/* Stand-in for the data-authorisation SDK: the result of one task. */
package com.ralvetec.client.manager;

public class MoxieCallBackData {
    private final int code;
    private final String taskType;
    private final String message;

    public MoxieCallBackData(int code, String taskType, String message) {
        this.code = code;
        this.taskType = taskType;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getMessage() {
        return message;
    }
}
