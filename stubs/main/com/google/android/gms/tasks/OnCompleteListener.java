package com.google.android.gms.tasks;

/** Stand-in for Play services' OnCompleteListener. */
public interface OnCompleteListener {
    /**
     * Not generic, unlike Play services' OnCompleteListener<TResult>.
     */
    void onComplete(Task task);
}
