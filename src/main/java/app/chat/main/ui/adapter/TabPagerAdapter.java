/*
 * Supplies the four pages of a ViewPager2: chat, topics, search and the user's own page. The
 * constructor builds one fragment per position through createFragment and stores them in
 * fragments, and the page count comes from that list.
 */
package app.chat.main.ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import platform.base.app.config.ObfuscatedStrings;
import app.client.core.feature.chat.ChatFragment;
import mdpq.immmm.immmm.wwwpppq.dAq.ChatSearchFragment;
import app.client.core.feature.chat.TopicsFragment;
import app.client.core.feature.chat.MineFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class TabPagerAdapter extends FragmentStateAdapter {
    public List<Fragment> fragments;

    public TabPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
        // Runs during construction, so fragments is filled before getItemCount is first called.
        initFragments();
    }
    

    public final void initFragments() {
        this.fragments = new ArrayList<>();
        // 创建四个Fragment
        for (int i = 0; i < 4; i++) {
            Fragment fragment = createFragment(i);
            Bundle bundle = new Bundle();
            // Each stored fragment is given a new empty Bundle as its arguments.
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }
    
    /**
     * FragmentStateAdapter also calls this itself when it needs a page, and each call returns a
     * new instance, not the one stored in fragments.
     */
    @NonNull
    public final Fragment createFragment(int position) {
        // Position 0 gets a ChatFragment built with its position and a decoded string, 1 gets
        // TopicsFragment, 2 gets ChatSearchFragment, and any other position gets MineFragment.
        if (position == 0) {
            // 第一个Fragment
            return ChatFragment.newInstance(position, ObfuscatedStrings.decode(""), null, null);
        }
        // 其他Fragment
        else  if (position == 1) {
            return new TopicsFragment();
        } else  if (position == 2) {
            return new ChatSearchFragment();
        }else {
            return new MineFragment();
        }
    }


    @Override
    public int getItemCount() {
        // Returns 0 if the list has not been built, otherwise 4.
        return fragments == null ? 0 : fragments.size();
    }

    public Fragment getFragment(int position) {
        // Returns the instance built in the constructor and throws IndexOutOfBoundsException for
        // positions outside 0 to 3.
        return fragments.get(position);
    }
}
