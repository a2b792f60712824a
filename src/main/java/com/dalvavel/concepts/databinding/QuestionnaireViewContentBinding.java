/*
 * Wraps the questionnaire layout: a ScrollView root holding one required QuestionnaireView child.
 * inflate creates the root and hands it to bind. bind looks up that single child and builds the
 * binding only if it is present; otherwise it reports the child's id by name.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.accounts.view.QuestionnaireView;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

/**
 * A view binding class for the layout <code>R.layout.questionnaire_view_content</code>.
 */
public final class QuestionnaireViewContentBinding implements ViewBinding {

    private final ScrollView rootView;

    public final QuestionnaireView questionnaireView;

    private QuestionnaireViewContentBinding(ScrollView rootView,
            QuestionnaireView questionnaireView) {
        this.rootView = rootView;
        this.questionnaireView = questionnaireView;
    }

    public ScrollView getRoot() {
        return this.rootView;
    }

    public static QuestionnaireViewContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QuestionnaireViewContentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next step so the inflater returns the layout root, which bind
        // then casts to ScrollView.
        View root = inflater.inflate(R.layout.questionnaire_view_content,   parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static QuestionnaireViewContentBinding bind(View rootView) {
        int id;
        // With only one lookup, id can only hold R.id.questionnaireView when control leaves the
        // block, so that is the id any failure message names.
        missingId: {
            id = R.id.questionnaireView;
            QuestionnaireView questionnaireView = (QuestionnaireView) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (questionnaireView != null) {
                // The root is cast to ScrollView only after the child was found, so a wrong root
                // class surfaces as ClassCastException here rather than earlier.
                return new QuestionnaireViewContentBinding((ScrollView) rootView, questionnaireView);
            }
            break missingId;
        }
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
    
}
