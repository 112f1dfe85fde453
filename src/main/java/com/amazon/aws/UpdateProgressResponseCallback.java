/*
 * Logs whether an achievement progress update succeeded; unlockAchivement and incrementAchievement
 * attach it, and it has no other effect.
 */
package com.amazon.aws;

import android.util.Log;

import com.amazon.ags.api.AGResponseCallback;
import com.amazon.ags.api.achievements.UpdateProgressResponse;

public class UpdateProgressResponseCallback implements AGResponseCallback<UpdateProgressResponse>
{
	private static final String TAG = "UpdateProgressResponseCallback";
	
	@Override
	public void onComplete(UpdateProgressResponse response) 
	{
		if (response.isError()) 
		{
		    Log.i(TAG, "UpdateProgressResponse error");
	    }
		else
		{
			Log.i(TAG, "UpdateProgressResponse success");
		}
	}
	
}
