/*
 * Timer task that posts message 1000 to the given handler on each run, so the work it triggers
 * runs on the handler's thread rather than the timer thread.
 */
package dorvilia.myactivity;

import android.os.Handler;

import java.util.TimerTask;

final class LocationTimerTask extends TimerTask
{
		final MyLocation activity;
		
	    LocationTimerTask(MyLocation mylocation, Handler handler)
	    {
	    	activity = mylocation;
	    	this.handler = handler;
	    }

	    private final Handler handler;

	    public final void run()
	    {
		    handler.sendEmptyMessage(1000);
        }
	}
