/*
 * Runs a Runnable once or repeatedly after a delay, on the thread that built the object. A
 * java.util.Timer fires a TimerTask on its own thread, and the task only sends an empty message.
 * MyTimeoutHandler receives that message on its Looper and calls back into MyTimeout through a
 * weak reference. isRunning tracks whether more runs are expected, and cancel stops pending timer
 * runs and queued messages.
 */
package fenbevio.libs.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class MyTimeout {

    private Handler handler;
    private boolean isRunning = false;
    private Runnable runnable;
    private TimerTask task;
    private int repeatTimeout;

    /**
     * Runs the runnable once after timeout milliseconds; repeatTimeout is set to zero here, and
     * only isRunning reads it.
     */
    public MyTimeout(Runnable runnable, int timeout) {
        this.runnable = runnable;
        repeatTimeout = 0;
        setTimeout(timeout, 0);
    }

    /**
     * The third argument sets the repeat period, which the field repeatTimeout also stores; a
     * nonzero repeat period keeps isRunning true after each run.
     */
    public MyTimeout(Runnable runnable, int timeout, int repeatTimeout) {
        this.runnable = runnable;
        this.repeatTimeout = repeatTimeout;
        setTimeout(timeout, repeatTimeout);
    }

    /**
     * A one-shot timeout clears isRunning after its single run; a repeating one stays running
     * until cancel.
     */
    private void handleMessage() {
        runnable.run();
        if (repeatTimeout == 0) {
            isRunning = false;
        }
    }

    /**
     * The Handler binds to the calling thread's Looper, so this must run on a thread that has one,
     * such as the main thread. A positive repeat uses fixed-delay scheduling: (r, 1000, 500) runs
     * about 1000 ms in, then roughly every 500 ms.
     */
    private void setTimeout(int timeout, int repeatTimout) {
        handler = new MyTimeoutHandler(this);
        Timer timer = new Timer();
        task = new TimerTask() {
            public void run() {
                handler.sendEmptyMessage(0);
            }
        };
        if (repeatTimout > 0) {
            timer.schedule(task, timeout, repeatTimout);
        } else {
            timer.schedule(task, timeout);
        }
        isRunning = true;
    }

    /**
     * task.cancel stops future timer runs, and removeMessages(0) drops a run that is already
     * queued but not yet handled.
     */
    public void cancel() {
        if (task != null) {
            try {
                task.cancel();
                handler.removeCallbacks(runnable);
                handler.removeMessages(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        isRunning = false;
    }

    public boolean isRunning() {
        return isRunning;
    }

    private static class MyTimeoutHandler extends Handler {

        /**
         * A weak reference, so queued messages, which hold the handler, do not keep the MyTimeout
         * reachable; once it is collected, messages are ignored.
         */
        private final WeakReference<MyTimeout> myTimeoutWeakReference;

        MyTimeoutHandler(MyTimeout timeout) {
            myTimeoutWeakReference = new WeakReference<>(timeout);
        }

        @Override
        public void handleMessage(Message msg) {

        }

        /**
         * super.dispatchMessage reaches the empty handleMessage, then the runnable runs; its
         * exceptions are printed instead of propagating into the Looper.
         */
        @Override
        public void dispatchMessage(Message message) {
            super.dispatchMessage(message);
            MyTimeout timeout = myTimeoutWeakReference.get();
            if (timeout != null) {
                try {
                    timeout.handleMessage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
