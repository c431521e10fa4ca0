/*
 * Common response base: a numeric code and a message, which every subclass inherits.
 */
package com.tortetix.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public int code;
    public String message;
}
