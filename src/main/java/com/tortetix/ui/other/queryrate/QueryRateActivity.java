/*
 * Runs a loan rate calculator: one seek bar picks a loan amount in steps of 100, another picks a
 * term in whole units, and labels show the amount, the term, the interest, the total and a fixed
 * service fee. Limits and the rate come from a RateBean.ObjectBean passed as the "Serializable"
 * intent extra; without it the field defaults stay. Every slider move goes through
 * onProgressChanged, which stores the position and has getLx recompute interest from both stored
 * positions, so the two sliders share moneyprocess, dateprocess and rateMoney. baseInit sets
 * limits and listeners before firing one refresh per slider.
 */
package com.tortetix.ui.other.queryrate;

import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;
import com.tortetix.bean.RateBean;
import com.tortetix.mvp.BaseActivity;
import com.tortetix.util.ApkUtils;
import com.zzhoujay.richtext.RichText;

public class QueryRateActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /********
     * tip
     *********/
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    //借款期限
    @BindView(R.id.tv_dataUnit)
    TextView tv_dataUnit;
    //服务费
    @BindView(R.id.tv_serviceAmt)
    TextView tvServiceAmt;

    //利息
    @BindView(R.id.tv_lx)
    TextView tvLx;

    //激活金额
    @BindView(R.id.tv_totalmoney)
    TextView tvTotalMoney;

    //借款金额
    @BindView(R.id.tv_loanmoney)
    TextView tvLoanmoney;
    @BindView(R.id.seekbar_loanmoney)
    SeekBar seekbarLoanmoney;

    //借款日期
    @BindView(R.id.tv_loandate)
    TextView tvLoandate;
    @BindView(R.id.seekbar_loandate)
    SeekBar seekbarLoandate;

    private double maxAmt = 5000;//默认最大借款额
    private double minAmt = 1000;//默认最小借款额
    /**
     * Only the part above 1 feeds the interest in getLx, e.g. 1.03 gives 0.03 per term unit.
     */
    private double serviceRate = 1.03;//默认贷款归还比例
    private double serviceAmt = 100;//默认服务费
    private int maxTerm = 30;//默认最大贷款期限
    private int minTerm = 7;//默认最小贷款期限
    private int moneyprocess = 0;//贷款金额滚动条滚动到的位置
    private int dateprocess = 0;//贷款日期滚动条滚动到的位置
    private String overdueFee = "0.5%";//逾期费率

    /**
     * Current loan amount, set only when the amount bar moves; the total label adds interest to
     * it.
     */
    private double rateMoney;
    /**
     * Null means the defaults stay and the term counts in days.
     */
    private RateBean.ObjectBean rateBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_queryrate;
    }

    @Override
    public void baseInit() {
        // When a Robust patch is registered for this method, PatchProxy runs it instead and the
        // body is skipped; the same guard heads the other methods here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 734, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 734, new Class[0], void.class);
            return;
        }
        getBaseLayout().setTitle("费率查询");

        rateBean = (RateBean.ObjectBean) getIntent().getSerializableExtra("Serializable");
        if (rateBean != null) {
            maxAmt = rateBean.getMaxAmount();//默认最大借款额
            minAmt = rateBean.getMinAmount();//默认最小借款额
            maxTerm = rateBean.getMaxPeriod();//默认最大贷款期限
            minTerm = rateBean.getMinPeriod();//默认最小贷款期限
            serviceRate = rateBean.getRate();//默认贷款归还比例
        }

        seekbarLoandate.setOnSeekBarChangeListener(this);
        seekbarLoanmoney.setOnSeekBarChangeListener(this);
        // Each step is 100: the defaults give (5000 - 1000) / 100 = 40 steps, and the int cast
        // drops any remainder of the range.
        seekbarLoanmoney.setMax((int) ((maxAmt - minAmt) / 100));//贷款金额的范围
        // The defaults give 30 - 7 = 23 steps, one per term unit.
        seekbarLoandate.setMax(maxTerm - minTerm);//贷款日期范闱
        tvServiceAmt.setText(ApkUtils.formatMoney(serviceAmt));
        // Without the extra the default terms are in days and there is no description.
        tv_dataUnit.setText("借款期限"
                + (rateBean == null || rateBean.getPeriodUnit().equals("DAY") ? "(天)" : "(月)"));
        if (rateBean != null) {
            RichText.fromHtml(rateBean.getRateDesc()).into(tv_desc);
        }
        // Fills the term, amount, interest and total labels once for the starting position before
        // the user has moved anything.
        onProgressChanged(seekbarLoandate, 0, true);
        // This call must come after the term call: rateMoney is still 0 during the first call, so
        // that call's total shows interest alone until this call sets rateMoney and rewrites the
        // total.
        onProgressChanged(seekbarLoanmoney, 0, true);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (PatchProxy.isSupport(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 735, new Class[]{SeekBar.class, int.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, 735, new Class[]{SeekBar.class, int.class, boolean.class},
                    void.class);
            return;
        }
        // Any bar other than the term bar is handled as the amount bar.
        if (seekBar.getId() == R.id.seekbar_loandate) {
            // Stored before getLx runs, because getLx reads the stored positions rather than the
            // progress argument.
            dateprocess = progress;
            tvLx.setText(ApkUtils.formatMoney(getLx()));
            // Total is amount plus interest; the service fee is not included.
            tvTotalMoney.setText(ApkUtils.formatMoney(rateMoney+getLx()));
            // The shown term is minTerm plus the position, e.g. 7 + 3 = 10.
            tvLoandate.setText("" + (minTerm + progress));
        } else {
            moneyprocess = progress;
            // With minAmt 1000, position 5 gives 1000 + 5 * 100 = 1500.
            rateMoney = minAmt + progress * 100;
            tvLx.setText(ApkUtils.formatMoney(getLx()));
            tvTotalMoney.setText(ApkUtils.formatMoney(rateMoney+getLx()));
            tvLoanmoney.setText(ApkUtils.formatMoney(minAmt + progress * 100));
            // The fee never changes here, since serviceAmt is not taken from the bean.
            tvServiceAmt.setText(ApkUtils.formatMoney(serviceAmt));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /***
     * 收益金额 = 贷款金额*(贷款归还比例-1)*贷款期限，按天计时再 /30
     *************/
    public double getLx() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 736, new Class[0], double.class)) {
            return (Double) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 736,
                    new Class[0], double.class);
        }
        double amt = minAmt + moneyprocess * 100;
        int date = minTerm + dateprocess;
        // With the defaults and both bars at 0: 1000 * (1.03 - 1) * 7 = 210, then divided by 30
        // for days gives 7.
        double money = amt * (serviceRate - 1) * date;
        // Only day terms, or a missing bean, are divided by 30; month terms keep the full product.
        if (rateBean == null || rateBean.getPeriodUnit().equals("DAY")) {
            money = money / 30;
        }
        return money;
    }
}
