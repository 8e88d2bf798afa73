/*
 * Formats millisecond durations as clock text and runs countdowns that send the remaining time to
 * a TimerHelpCall once a second, then call finish. onTimer and onTimer2 keep the timer they
 * started in a shared field and also hand it to the callback through setCancel, so the caller can
 * cancel it. countDown is separate: it drives a TextView resend button and keeps no state.
 */
package health.lm.com.component_base.util;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

public class TimerHelper {
    private static TimerHelper timerHelper;
    /**
     * Overwritten by each onTimer or onTimer2 call. An earlier timer keeps running unless it is
     * cancelled through the handle given to setCancel.
     */
    private CountDownTimer timer;

    public static synchronized TimerHelper getInstance() {
        if (timerHelper == null)
            timerHelper = new TimerHelper();
        return timerHelper;
    }

    /**
     * Milliseconds are cut down to whole seconds. Example: 3725000 ms is 3725 s, which is 1 h 2
     * min 5 s, giving "01:02:05". Example: 90061000 ms is 25 h, which gives "1天\t1:01:01", where
     * the leftover hours are not padded.
     */
    public String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        String str = "";
        // More than 24 hours splits into days. Exactly 24 hours stays "24:00:00".
        if (hours > 24) {
            str = str + hours / 24 + "天\t" + hours % 24;
            str += ":";

        } else if (10 <= hours && hours <= 24)
            str += hours + ":";
        else
            str += "0" + hours + ":";
        if (minutes < 10)
            str += "0" + minutes + ":";
        else
            str += minutes + ":";
        if (seconds < 10)
            str += "0" + seconds;
        else
            str += seconds;

        return str;
    }

    /**
     * Same split as generateTime, with Chinese unit labels. For example, 3725000 gives
     * "01时:02分:05秒". A nonzero value under 1000 ms gives "00时:00分:00秒".
     */
    public String generateTextTime(long time) {
        if (time == 0) return "0秒";
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        String str = "";
        if (hours > 24) {
            str = str + hours / 24 + "天\t" + hours % 24;
            str += "时:";
        } else if (10 <= hours && hours <= 24)
            str += hours + "时:";
        else
            str += "0" + hours + "时:";
        if (minutes < 10)
            str += "0" + minutes + "分:";
        else
            str += minutes + "分:";
        if (seconds < 10)
            str += "0" + seconds + "秒";
        else
            str += seconds + "秒";
        return str;
    }

    /**
     * 时间  时：分:秒
     *
     * @param seconds
     * @return
     */
    public CountDownTimer onTimer(String seconds, TimerHelpCall timerHelpCall) {
        if (TextUtils.isEmpty(seconds)) return null;
        return onTimer(Long.parseLong(seconds), timerHelpCall);
    }

    /**
     * 时间  时：分:秒
     *
     * @param seconds
     * @return
     */
    public CountDownTimer onTimer(long seconds, TimerHelpCall timerHelpCall) {
        if (seconds <= 0) return null;
        if (timerHelpCall == null)
            return null;

        seconds *= 1000;
        if (seconds <= 0) {
            timerHelpCall.finish();
            return null;
        }
        // Ticks every 1000 ms, and each tick sends the remaining time formatted by generateTime.
        timer = new CountDownTimer(seconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerHelpCall.started(generateTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                timerHelpCall.finish();
            }
        };
        timer.start();
        // The callback receives the timer so it can cancel it, for example when its screen closes.
        timerHelpCall.setCancel(timer);
        return timer;
    }

    /**
     * 时间字数 单位 0小时:多少分钟:多少秒数
     *
     * @param seconds         秒
     * @param timerHelpCall 开始和结束事件的回调
     */
    public void onTimer2(long seconds, TimerHelpCall timerHelpCall) {
        if (seconds < 0) return;
        if (timerHelpCall == null)
            return;

        seconds *= 1000;
        if (seconds < 0) {
            timerHelpCall.finish();
            return;
        }

        timer = new CountDownTimer(seconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerHelpCall.started(generateTextTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                timerHelpCall.finish();
            }
        };
        timer.start();
        timerHelpCall.setCancel(timer);
    }

    /**
     * @param view   点击view
     * @param time   倒计时总毫秒数
     * @param base   毫秒基数
     * @param String 重新获得文字
     */
    public static CountDownTimer countDown(TextView view, long time, long base, String String) {
        view.setEnabled(false);
        CountDownTimer downTimer = new CountDownTimer(time, base) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText(String.format("重新发送 (%d) s", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
                view.setText(String);
            }

        };
        downTimer.start();
        return downTimer;
    }


    /**
     * started gets the formatted remaining time on each tick, finish runs at the end, and
     * setCancel gets the timer right after it starts.
     */
    public interface TimerHelpCall {
        void started(String name);

        void finish();

        void setCancel(CountDownTimer timer);
    }

}
