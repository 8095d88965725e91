// Stand-in for Play services Tasks' OnCompleteListener.
package com.google.android.gms.tasks;


public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
