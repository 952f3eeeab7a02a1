/*
 * Keeps a process-wide list of activities in the order they were added. Code can use it to finish
 * all of them, or all but chosen classes, and to find the newest one. A separate pair of static
 * counters compares resumes with pauses to tell whether the app is in the foreground. Both parts
 * depend on activities reporting themselves through addActivity/RemoveActivity and
 * onActivityResumed/onActivityPaused.
 */
package com.dalveno.nethosp.doctor.base;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class ActivityManager {
    private static ActivityManager instance;
    private List<Activity> activitys = null;

    private ActivityManager() {
        activitys = new LinkedList();
    }

    /**
     * Created lazily on the first call; later calls return the same instance.
     */
    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are ignored, so each activity appears at most once.
        if (activitys != null && !activitys.contains(activity)) {
            activitys.add(activity);
        }
    }

    /**
     * Finishes every tracked activity. Unlike finishAllActivity, it leaves them in the list until
     * they are removed.
     */
    public void exit() {
        if (activitys != null && activitys.size() > 0) {
            for (Activity activity : activitys) {
                activity.finish();
            }
        }
    }

    public void RemoveActivity(Activity activity) {
        if (activitys != null && activitys.contains(activity)) {
            activitys.remove(activity);
        }
    }

    public void finishAllActivity() {
        int length = activitys.size();
        for (int i = 0; i < length; i++) {
            if (null != activitys.get(i)) {
                activitys.get(i).finish();
            }

        }
        activitys.clear();
    }

    /**
     * Classes are compared by identity, so a subclass of the kept class is finished too. Finished
     * entries stay in the list.
     */
    public void pushActivityTop(Class activity) {
        int length = activitys.size();
        for (int i = 0; i < length; i++) {
            if (null != activitys.get(i) && activity != activitys.get(i).getClass()) {
                activitys.get(i).finish();
            }
        }
    }

    /**
     * An activity is kept if its exact class is in the list. With the list [A, B], a C activity
     * fails at j=0 and j=1, reaches the last index and is finished. A B activity breaks at j=1
     * before that check. An empty list finishes nothing.
     */
    public void pushActivityTop(List<Class> activity) {
        int length = activitys.size();
        for (int i = 0; i < length; i++) {
            if (null != activitys.get(i)) {
                for (int j = 0; j < activity.size(); j++) {
                    if (activity.get(j) == activitys.get(i).getClass()) {
                        break;
                    }
                    if (j == activity.size() - 1) {
                        activitys.get(i).finish();
                    }
                }
            }
        }
    }

    /**
     * Returns the most recently added activity. On an empty list, get(-1) throws
     * IndexOutOfBoundsException.
     */
    public Activity getForegroundActivity() {
        return activitys.get(activitys.size() - 1);
    }




    private static int resumed;

    private static int paused;


    public void onActivityResumed(Activity activity) {
        ++resumed;
    }


    public void onActivityPaused(Activity activity) {
        ++paused;
    }

    /**
     * True while resumes outnumber pauses: 3 resumes and 2 pauses give true. This holds only if
     * every resume and pause is reported.
     */
    public boolean appInForeground() {
        return resumed > paused;
    }
}
