/*
 * Generic host activity for a single BaseFragment named in its launch intent. getIntent stores the
 * fragment class name and a translucency flag. onCreate creates that class by reflection and
 * passes it all the intent extras as arguments. Back presses and successful login results are then
 * routed to that fragment.
 */
package com.belnolio.comon.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.belnolio.common.R;

public class BaseFragmentActivity extends BaseDelegateActivity {

    public static final String KEY_FRAGMENT = "key_fragment";

    public static final String KEY_NEED_TRANSLUCENT = "KEY_need_translucent";

    private BaseFragment fragment;

    private boolean needTranslucent;
    /**
     * Builds an intent that opens the given fragment in this activity.
     */
    public final static Intent getIntent(Context context, Class<? extends BaseFragment> clazz, boolean needTranslucent) {
        Intent intent = new Intent(context, BaseFragmentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clazz.getName());
        intent.putExtra(KEY_NEED_TRANSLUCENT, needTranslucent);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, because BaseActivity.onCreate calls
        // needTranslucentStatusBar, which returns this field.
        needTranslucent = getIntent().getBooleanExtra(KEY_NEED_TRANSLUCENT, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity);
        String clazz = getIntent().getStringExtra(KEY_FRAGMENT);
        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up here instead of being added a second time.
        if (savedInstanceState != null) {
            fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_activity_container);
            if (fragment != null) {
                return;
            }
        }
        try {
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            // Needs a public no-argument constructor; if creation fails, the stack trace is
            // printed and nothing is added to the container.
            fragment = (BaseFragment) Class.forName(clazz).newInstance();
            fragment.setArguments(getIntent().getExtras());
            trans.add(R.id.fragment_activity_container, fragment);
            trans.commit();
        } catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment can consume the back press by returning true from onBackPress.
        if (fragment == null || !(fragment.onBackPress())) {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean needTranslucentStatusBar() {
        return needTranslucent;
    }

    @Override
    protected void onLoginSuccess() {
        super.onLoginSuccess();
        if (fragment != null) {
            fragment.refresh();
        }
    }
}
