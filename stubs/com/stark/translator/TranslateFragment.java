/*
 * Stand-in for the stark translator page (not served by any registry; the translation service
 * can't be had): it shows the text it is given, selectable, in a scrolling view.
 */
package com.stark.translator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class TranslateFragment extends Fragment {

    private static final String KEY_TEXT = "text";

    public static TranslateFragment newInstance(String text) {
        TranslateFragment fragment = new TranslateFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(inflater.getContext());
        textView.setTextIsSelectable(true);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setText(requireArguments().getString(KEY_TEXT));
        ScrollView scrollView = new ScrollView(inflater.getContext());
        scrollView.addView(textView);
        return scrollView;
    }
}
