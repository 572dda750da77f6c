package com.fennetor.activity;

import androidx.fragment.app.Fragment;

/**
 * Empty page of a MainActivity tab; the tab host only shows and hides it.
 */
public class TabFragment extends Fragment {
}
