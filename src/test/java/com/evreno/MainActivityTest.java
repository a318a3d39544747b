package com.evreno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstLaunchSavesHindiAndShowsCardsAndDrawer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Context context = RuntimeEnvironment.getApplication();
        assertEquals("hindi", context.getSharedPreferences("language", Context.MODE_PRIVATE).getString("language", ""));
        for (int id : new int[]{R.id.latest_cv, R.id.daily_cv, R.id.monthly_cv, R.id.qnada_cv, R.id.quiz_cv, R.id.important_cv}) {
            assertNotNull(activity.findViewById(id));
        }
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertNotNull(nav.getMenu().findItem(R.id.weekly));
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("NEWS"));
    }
}
