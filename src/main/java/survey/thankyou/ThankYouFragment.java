/*
 * Fills a thank-you layout with a title, subtitle, tinted image and optional close button, then
 * animates these views once they are laid out. onCreate must run before initViews, because it
 * creates the ThankYouPresenter that initViews reads. Without a presenter, or without a Survey in
 * the arguments, the texts fall back to fixed string resources. With both, the title and subtitle
 * are chosen by the survey's type, and type 2 goes through getLocalizedString and h_2.G. The
 * presenter's weak view reference is read back to reach that view's strings and its pbiContainer,
 * and the hosting SurveyActivity decides the image margin.
 */
package survey.thankyou;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.h0_2;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.g_2;
import com.instabug.library.util.h_2;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;

import androidx.core.content.ContextCompat;
import listeners.ThankYouLayoutListener;
import pbi.PbiUtils;
import survey.SurveyPresenter;
import ui.base.BaseFragment;
import ui.results.DialogClickDispatcher;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Abstract base for thank-you fragments; subclasses inherit the whole view setup below.
 */
public abstract class ThankYouFragment extends BaseFragment implements ThankYouView {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in initViews; null until it runs or when the layout has no matching id.
     */
    public TextView titleView;
    public TextView subtitleView;
    public ImageView thankYouImage;
    /**
     * Read by g_2.r and g_2.s through the presenter's view reference, so it has to be assigned
     * before that block runs.
     */
    public LinearLayout pbiContainer;


    public ThankYouFragment() {
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        thankYouImage = (ImageView) findRootViewById(R.id.instabug_img_thanks);
        titleView = (TextView) findRootViewById(R.id.txt_thanks_title);
        subtitleView = (TextView) findRootViewById(R.id.txtSubTitle);
        final ImageView closeBtn = (ImageView) findRootViewById(R.id.survey_partial_close_btn);
        // Close button, texts, theming, animations and accessibility text are all skipped unless
        // these three views exist.
        if (titleView != null && thankYouImage != null && subtitleView != null) {


            if (closeBtn != null) {
                // The close button shows only while h_2.X() is true; otherwise GONE removes it
                // from layout so it takes no space.
                if (h_2.X()) {
                    closeBtn.setVisibility(View.VISIBLE);
                    // Orders accessibility traversal so the button is reached after the root view.
                    closeBtn.setAccessibilityTraversalAfter(closeBtn.getRootView().getId());
                    closeBtn.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

                    // Passes this fragment and the value 12, as given, to DialogClickDispatcher.
                    closeBtn.setOnClickListener(new DialogClickDispatcher(this, 12));
                } else {
                    closeBtn.setVisibility(View.GONE);
                }
            }
            // A null presenter, or no survey in the arguments, falls to the fixed title resource
            // in the else branch.
            ThankYouPresenter thankYouPresenter = (ThankYouPresenter) presenter;
            if (thankYouPresenter != null && getSurvey() != null) {
                Survey survey = getSurvey();
                // The title strings are reached through the view the presenter holds weakly; if
                // that view was collected, the title becomes empty.
                ThankYouView thankYouView = (ThankYouView) ((WeakReference) thankYouPresenter.b_4).get();
                String thankYouTitle;
                if (thankYouView != null && survey != null) {
                    int type = survey.getType();
                    // Type 0 turns a null title into "", which clears the text. Type 1 keeps null,
                    // and the check below then leaves the layout's text unchanged. Any other type
                    // gives "".
                    if (type == 0) {
                        thankYouTitle = survey.getThankYouTitle();
                        if (thankYouTitle == null) {
                            thankYouTitle = "";
                        }
                    } else if (type == 1) {
                        thankYouTitle = survey.getThankYouTitle();
                    } else if (type == 2) {
                        // Store rating surveys use the placeholder-aware store rating title
                        String storeRatingTitle = ((ThankYouFragment) thankYouView)
                                .getLocalizedString(R.string.instabug_store_rating_survey_thanks_title);
                        thankYouTitle = h_2.G(
                                InstabugCustomTextPlaceHolder.Key.SURVEYS_STORE_RATING_THANKS_TITLE,
                                storeRatingTitle);
                    } else {
                        thankYouTitle = "";
                    }
                } else {
                    thankYouTitle = "";
                }
                // Only a type 1 survey with no title skips setText here.
                if (thankYouTitle != null) {
                    titleView.setText(thankYouTitle);
                }
            } else {
                titleView.setText(R.string.instabug_custom_survey_thanks_title);
            }

            // Must be assigned before the presenter block below, which reads the container from
            // the referenced view.
            pbiContainer = (LinearLayout) findRootViewById(R.id.instabug_pbi_container);

            PbiUtils.setup();

            ThankYouPresenter subtitlePresenter = (ThankYouPresenter) presenter;
            if (subtitlePresenter != null && getSurvey() != null) {
                Survey survey = getSurvey();
                ThankYouView thankYouView = (ThankYouView) ((WeakReference) subtitlePresenter.b_4).get();
                // Starts empty, so an unknown type or a collected view clears the subtitle; only
                // type 1 with a null message keeps the existing text.
                String thankYouSubTitle = "";
                if (thankYouView != null && survey != null) {
                    int type = survey.getType();
                    if (type == 0) {
                        String thankYouMessage = survey.getThankYouMessage();
                        if (thankYouMessage != null) {
                            thankYouSubTitle = thankYouMessage;
                        }
                    } else if (type == 1) {
                        thankYouSubTitle = survey.getThankYouMessage();
                    } else if (type == 2) {
                        // Store rating surveys use the placeholder-aware store rating subtitle
                        String storeRatingSubtitle = ((ThankYouFragment) thankYouView)
                                .getLocalizedString(R.string.instabug_store_rating_survey_thanks_subtitle);
                        thankYouSubTitle = h_2.G(
                                InstabugCustomTextPlaceHolder.Key.SURVEYS_STORE_RATING_THANKS_SUBTITLE,
                                storeRatingSubtitle);
                    }
                }
                if (thankYouSubTitle != null) {

                    subtitleView.setText(thankYouSubTitle);
                }
            } else {
                subtitleView.setText(R.string.instabug_custom_survey_thanks_subtitle);
            }

            // Only the light theme uses g_2.l() for the title and every other theme sets white,
            // while the image tint uses g_2.l() in both cases.
            if (g_2.q() == InstabugColorTheme.InstabugColorThemeLight) {
                titleView.setTextColor(g_2.l());
            } else {
                titleView.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white));
            }
            thankYouImage.setColorFilter(g_2.l());

            if (getContext() != null) {

                Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.ibg_survey_ic_thanks_background);
                if (d != null) {
                    // The drawable passes through h_2.H before it becomes the image background.
                    h_2.H(d);
                    thankYouImage.setBackgroundDrawable(d);
                }

            }
            if (presenter != null) {
                // The container is taken from the referenced view rather than this fragment's own
                // field, then handed to g_2.r and, with the dark and light footer colors, to
                // g_2.s.
                Reference viewReference = (WeakReference) ((ThankYouPresenter) presenter).b_4;
                if (viewReference != null) {
                    ThankYouView thankYouView = (ThankYouView) viewReference.get();
                    if (thankYouView != null) {
                        ThankYouFragment fragment = (ThankYouFragment) thankYouView;
                        if (fragment.getContext() != null) {
                            LinearLayout container = fragment.pbiContainer;
                            if (container != null) {
                                g_2.r(container);
                                g_2.s(fragment.pbiContainer, R.color.pbi_footer_color_dark,
                                        R.color.pbi_footer_color_light);
                            }
                        }
                    }
                }
            }

            if (getContext() != null) {

                Animation fadeInZoom = AnimationUtils.loadAnimation(getContext(),
                        R.anim.ib_srv_anim_fade_in_scale);
                Animation flyIn1 = AnimationUtils.loadAnimation(getContext(),
                        R.anim.ib_srv_anim_fly_in);
                Animation flyIn2 = AnimationUtils
                        .loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);

                // Staggers the entry: no offset is set on fadeInZoom here, flyIn1 is delayed 300
                // ms and flyIn2 400 ms. The listener receives all three animations and runs on the
                // title's global layout pass, after the views have sizes.
                flyIn1.setStartOffset(300);
                flyIn2.setStartOffset(400);
                if (titleView != null) {
                    titleView.getViewTreeObserver()
                            .addOnGlobalLayoutListener(new ThankYouLayoutListener(
                                            this, fadeInZoom, flyIn1, flyIn2,
                                            1
                                    )
                            );
                }
            }

            if (getActivity() != null) {
                // A null presenter field in the activity is treated as PRIMARY, so the margin
                // below still applies.
                h0_2 surveyPresenter = ((SurveyActivity) getActivity()).c;
                com.instabug.survey.ui.g_2 surveyView = (surveyPresenter != null)
                        ? ((SurveyPresenter) surveyPresenter).surveyView
                        : com.instabug.survey.ui.g_2.PRIMARY;
                if (surveyView != null) {
                    if (surveyView == com.instabug.survey.ui.g_2.PRIMARY && thankYouImage != null) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) thankYouImage.getLayoutParams();
                        // setMargins takes pixels, so this sets a 16 px bottom margin and zero on
                        // the other sides, replacing any margins from the layout.
                        layoutParams.setMargins(0, 0, 0, 16);
                        thankYouImage.setLayoutParams(layoutParams);
                    }
                }
            }
            // Built after both texts are set, so the description matches what is shown; for
            // example, title "Thanks" and subtitle "Done" give "Thanks\nDone" on the root view.
            if (h_2.X()) {
                if (titleView != null && subtitleView != null) {
                    final StringBuilder contentDescription = new StringBuilder();

                    if (titleView.getText() != null) {
                        contentDescription.append(titleView.getText()).append("\n");
                    }
                    if (subtitleView.getText() != null) {
                        contentDescription.append(subtitleView.getText());
                    }

                    if (contentDescription.length() > 0) {
                        rootView.setContentDescription(contentDescription);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews casts this field to ThankYouPresenter, so it has to exist before the views are
        // set up.
        presenter = new ThankYouPresenter(this);
    }

    @Override
    public String getLocalizedString(int resId) {

        // The locale comes from g_2.j for the current context, and h_2.C resolves the resource
        // with null as its last argument.
        Locale currentLocale = g_2.j(getContext());
        return h_2.C(
                resId,
                getContext(),
                currentLocale,
                null
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.instabug_survey_fragment_thanks_dialog;
    }

    public Survey getSurvey() {
        if (getArguments() != null) {
            // Returns whatever was stored under "key_survey", or null when it is absent or no
            // arguments are set; in both null cases initViews uses the fixed resource texts.
            return (Survey) getArguments().getSerializable("key_survey");
        }
        return null;
    }

}
