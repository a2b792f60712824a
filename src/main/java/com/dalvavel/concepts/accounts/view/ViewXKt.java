/*
 * Maps questionnaire enum values to drawable and string resource ids, and picks a back-button
 * ripple drawable for light or dark use. stringResId and iconResId are overloaded by argument
 * type: an application answer, an interest use, or an activity answer. Each switch covers the
 * cases it lists and throws NoWhenBranchMatchedException for any other constant. A null argument
 * fails earlier, with a NullPointerException when the switch reads it.
 */
package com.dalvavel.concepts.accounts.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dalvavel.concepts.accounts.R;
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireActivity;
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireApplication;
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireUse;

import kotlin.NoWhenBranchMatchedException;

public final class ViewXKt {
    /**
     * For example, iconResId(Work) returns R.drawable.questionnaire_purpose_work. These three
     * cases match the three in the string mapping below, so a new application value needs an entry
     * in both.
     */
    public static final int iconResId(UserQuestionnaireApplication application) {
        switch (application) {
            case Work: {
                return R.drawable.questionnaire_purpose_work;
            }
            case Personal: {
                return R.drawable.questionnaire_purpose_personal;
            }
            case School: {
                return R.drawable.questionnaire_purpose_school;
            }
            // Reached only by a constant not listed above, so an enum value added without a case
            // fails at run time, not at compile time.
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    public static final int stringResId(UserQuestionnaireApplication application) {
        switch (application) {
            case Work: {
                return R.string.questionnaire_purpose_work;
            }
            case Personal: {
                return R.string.questionnaire_purpose_personal;
            }
            case School: {
                return R.string.questionnaire_purpose_school;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Maps thirteen interest cases, each to the string of the same name. Notetaking here gives
     * interest_notetaking, not the activity string of the same name further down.
     */
    public static final int stringResId(UserQuestionnaireUse use) {
        switch (use) {
            case Architecture: {
                return R.string.interest_architecture;
            }
            case Art: {
                return R.string.interest_art;
            }
            case Engineering: {
                return R.string.interest_engineering;
            }
            case Fashion: {
                return R.string.interest_fashion;
            }
            case GraphicDesign: {
                return R.string.interest_graphicdesign;
            }
            case Illustration: {
                return R.string.interest_illustration;
            }
            case IndustrialDesign: {
                return R.string.interest_industrialdesign;
            }
            case Notetaking: {
                return R.string.interest_notetaking;
            }
            case Presentation: {
                return R.string.interest_presentation;
            }
            case ProjectPlanning: {
                return R.string.interest_projectplanning;
            }
            case Storyboarding: {
                return R.string.interest_storyboarding;
            }
            case Teaching: {
                return R.string.interest_teaching;
            }
            case UiUx: {
                return R.string.interest_uiux;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * light true picks the light ripple and false the dark one; the drawable is loaded through the
     * view's own context and so follows that context's theme.
     */
    public static final Drawable buttonBackground(View view, boolean light) {
        return view.getContext().getDrawable(light ? R.drawable.account_back_button_ripple_light : R.drawable.account_back_button_ripple_dark);
    }

    /**
     * Maps seven activity cases, Other included, to icons. The activity stringResId lists the same
     * seven, so each icon has a matching label.
     */
    public static final int iconResId(UserQuestionnaireActivity activity) {
        switch (activity) {
            case SketchingIdeas: {
                return R.drawable.questionnaire_activity_sketchingideas;
            }
            case TechnicalDrawing: {
                return R.drawable.questionnaire_activity_technicaldrawing;
            }
            case Presenting: {
                return R.drawable.questionnaire_activity_presenting;
            }
            case Notetaking: {
                return R.drawable.questionnaire_activity_notetaking;
            }
            case DocumentMarkup: {
                return R.drawable.questionnaire_activity_documentmarkup;
            }
            case ArtIllustration: {
                return R.drawable.questionnaire_activity_artillustration;
            }
            case Other: {
                return R.drawable.questionnaire_activity_other;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    public static final int stringResId(UserQuestionnaireActivity activity) {
        switch (activity) {
            case SketchingIdeas: {
                return R.string.questionnaire_activity_sketchingideas;
            }
            case TechnicalDrawing: {
                return R.string.questionnaire_activity_technicaldrawing;
            }
            case Presenting: {
                return R.string.questionnaire_activity_presenting;
            }
            case Notetaking: {
                return R.string.questionnaire_activity_notetaking;
            }
            case DocumentMarkup: {
                return R.string.questionnaire_activity_documentmarkup;
            }
            case ArtIllustration: {
                return R.string.questionnaire_activity_artillustration;
            }
            case Other: {
                return R.string.questionnaire_activity_other;
            }
            default: {
                // Same run-time failure as the other mappings for an activity value that is not
                // listed.
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
