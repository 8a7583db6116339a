/*
 * Hosts the game: on creation it hands EgretManager this activity, MiSource as the class that
 * answers the game, and a default EgretBuilder config. Resume and pause go to EgretManager, and
 * destroy releases EgretManager, then AdManager, before the platform teardown.
 */
package com.callatra.hlwrxzz.mi;

import android.app.Activity;
import android.os.Bundle;

import com.callatra.game.EgretBuilder;
import com.callatra.game.EgretManager;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EgretManager.getInstance().initEgret(this, MiSource.class, new EgretBuilder.Builder().builder());
    }

    @Override
    protected void onResume() {
        super.onResume();
        EgretManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EgretManager.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        EgretManager.getInstance().onDestroy();
        AdManager.getInstance().destory();
        super.onDestroy();
    }
}
