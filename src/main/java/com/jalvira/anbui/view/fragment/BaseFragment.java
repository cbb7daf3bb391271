package com.jalvira.anbui.view.fragment;

import android.app.Fragment;

/**
 * Base of the app's fragments.
 */
public class BaseFragment extends Fragment {
}
