// Stand-in for the Play services Tasks OnCompleteListener (firebase-messaging / play-services-tasks
// are not used here: see com.google.firebase.messaging.FirebaseMessaging). Written from
// LoginActivity.kt, which passes a Kotlin lambda `{ task -> task.isSuccessful ... task.result }`.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    /** Called on the main thread once the task has completed, successfully or not. */
    void onComplete(Task<TResult> task);
}
