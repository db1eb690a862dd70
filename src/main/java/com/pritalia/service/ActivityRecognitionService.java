package com.pritalia.service;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.pritalia.R;

/**
 * Receives the activity recognition's results and broadcasts the most probable activity (type and confidence) to
 * the SmartPark controller.
 */
public class ActivityRecognitionService extends IntentService {

    public ActivityRecognitionService() {
        super("ActivityRecognitionService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !ActivityRecognitionResult.hasResult(intent)) {
            return;
        }
        DetectedActivity activity = ActivityRecognitionResult.extractResult(intent).getMostProbableActivity();
        Intent data = new Intent("com.pritalia.service.ACTIVITY_RECOGNITION_DATA." + getString(R.string.app_scheme));
        data.putExtra("mostProbableActivity", activity.getType());
        data.putExtra("confidence", activity.getConfidence());
        sendBroadcast(data);
    }
}
