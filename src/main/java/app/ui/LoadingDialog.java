/*
 * Modal dialog that counts down two minutes while the app waits. Once a second it writes the
 * remaining whole seconds and moves a circular indicator whose maximum is 120. If the time runs
 * out, it shows a server-busy toast and closes itself. The timer is created in onCreate and
 * cancelled on dismiss and on stop, so a closed or stopped dialog stops counting.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import in.pelrivan.aisketch.R;

import java.text.DecimalFormat;

public class LoadingDialog extends Dialog {

    public CircularProgressIndicator progressIndicator;
    public TextView countdownText;

    public Activity activity;

    /**
     * Stays null until onCreate runs, hence the null checks in dismiss and onStop.
     */
    public CountDownTimer timer;

    public LoadingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        if (timer != null) {
            timer.cancel();
        }
        super.dismiss();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        progressIndicator = findViewById(R.id.progress);
        countdownText = findViewById(R.id.textView);
        // Neither outside touches nor back can close it, so only the timer or code can dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        progressIndicator.setMax(120);
        // The timer runs for 120000 ms with 1000 ms ticks. At 59500 ms left, the text shows 59 and
        // the progress is 59.
        timer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The 00 pattern pads single digits, so 5 seconds shows as 05.
                DecimalFormat f = new DecimalFormat("00");
                long second = (millisUntilFinished / 1000);
                countdownText.setText(f.format(second));
                progressIndicator.setProgress((int) (millisUntilFinished) / 1000);
            }
            @Override
            public void onFinish() {
                Toast.makeText(activity, activity.getString(R.string.server_busy), Toast.LENGTH_SHORT).show();
                dismiss();
            }
        };
        timer.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
        }
    }
}
