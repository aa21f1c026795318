// Stand-in for Glide (no reachable registry serves it): a target that receives the loaded resource in a callback.
package com.bumptech.glide.request.target;

import com.bumptech.glide.request.transition.Transition;

public abstract class SimpleTarget<Z> {

    public abstract void onResourceReady(Z resource, Transition<? super Z> transition);
}
