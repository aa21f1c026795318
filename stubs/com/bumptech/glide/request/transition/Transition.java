// Stand-in for Glide (no reachable registry serves it): the transition type passed with a ready resource (none is animated here).
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
