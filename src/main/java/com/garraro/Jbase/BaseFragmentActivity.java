/*
 * Keeps the hosted fragments in framList, in the order addAllFragment added them, and switches
 * between them with show and hide transactions, so every fragment stays attached and keeps its
 * view. Subclasses build their content in init and receive RESULT_OK results in onResult.
 */
package com.garraro.Jbase;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens that host fragments in one container and show one at a time.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    protected List<BaseFragment> framList = new ArrayList<>();

    protected abstract void init();

    protected abstract void onResult(int requestCode, Intent data);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            onResult(requestCode, data);
        }
    }

    /**
     * All fragments go into the container in one committed transaction. Each call appends to
     * framList, so a screen that rebuilds its fragments clears framList first, as
     * School_Online_DetailsAty does.
     */
    public void addAllFragment(int containerId, BaseFragment... fragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BaseFragment fragment : fragments) {
            transaction.add(containerId, fragment);
            framList.add(fragment);
        }
        transaction.commit();
    }

    /** Shows the fragment at index in framList and hides the others. */
    public void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // An index outside framList matches no entry, so every fragment is hidden.
        for (int i = 0; i < framList.size(); i++) {
            if (i == index) {
                transaction.show(framList.get(i));
            } else {
                transaction.hide(framList.get(i));
            }
        }
        transaction.commit();
    }
}
