/*
 * Keeps an ordered list of BaseDelegate objects and forwards each lifecycle call to every one of
 * them in the order they were added. Owners register delegates, then relay their own lifecycle
 * events through the matching method.
 */
package com.belnolio.comon;

import com.belnolio.comon.base.BaseDelegate;

import java.util.ArrayList;
import java.util.List;

public class DelegateManager {
    /**
     * Being an ArrayList, it allows duplicates, so a delegate added twice gets each call twice,
     * and removeDelegate drops only the first match.
     */
    protected List<BaseDelegate> delegates;

    public DelegateManager(){
        delegates  = new ArrayList<>();
    }

    public void addDelegate(BaseDelegate delegate){
        delegates.add(delegate);
    }

    public void removeDelegate(BaseDelegate delegate){
        delegates.remove(delegate);
    }

    public void removeAllDelegate(){
        delegates.clear();
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect later dispatch.
     */
    public List<BaseDelegate> getDelegates() {
        return delegates;
    }

    public void onPause(){
        // A delegate that adds or removes delegates from inside its callback makes this for-each
        // loop throw ConcurrentModificationException.
        for(BaseDelegate delegate : delegates){
            delegate.onPause();
        }
    }

    public void onResume(){
        for(BaseDelegate delegate : delegates){
            delegate.onResume();
        }
    }

    public void onStop(){
        for(BaseDelegate delegate : delegates){
            delegate.onStop();
        }
    }

    public void onStart(){
        for(BaseDelegate delegate : delegates){
            delegate.onStart();
        }
    }

    public void onDestroy(){
        for(BaseDelegate delegate : delegates){
            delegate.onDestroy();
        }
    }

    public void onDetachView(){
        for(BaseDelegate delegate : delegates){
            delegate.detachView();
        }
    }
}
