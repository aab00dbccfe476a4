// Stand-in for the Play services Tasks Task (play-services-tasks is not used here: see
// com.google.firebase.messaging.FirebaseMessaging). Written from LoginActivity.kt, which calls
// FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> task.isSuccessful /
// task.result }.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    /** True once the task has completed with a result. */
    public abstract boolean isSuccessful();

    /**
     * The result of a successful task.
     *
     * @throws IllegalStateException if the task has not completed yet
     */
    public abstract TResult getResult();

    /**
     * Adds a listener called on the main thread when the task completes (posted there, never run
     * inside this call, even when the task is already complete).
     */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
