/*
 * Stand-in for Google Play services Tasks, which no registry here serves.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {

    void onComplete(Task<T> task);
}
