/*
 * Runs a paged tutorial. onCreateView binds the pager, the dot row and the next and back buttons,
 * sets a SliderAdapter built from the container's context, and installs three listeners.
 * createDots rebuilds the five-dot indicator and highlights one page; it runs once for page 0 and
 * again on each page selection. The page listener is the only writer of currentPage and sets
 * button state and labels; the next click reads currentPage to advance or to leave for the main
 * menu, and the back click steps back. The dots array, currentPage and the button fields are
 * shared state between these callbacks.
 */
package com.pelvetia.prod.android.displayus;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

import display.tutorial.slider.pager.adapter.SliderAdapter;

public final class TutorialSlides extends Fragment {
    /**
     * Page highlighted at setup and treated by the page listener as the first page, which has no
     * back step.
     */
    public static final int INITIAL_PAGE = 0;
    public SliderAdapter sliderAdapter;
    /**
     * Replaced by every createDots call; its length, five, defines the last page (index 4) for
     * both the page listener and the next click.
     */
    public TextView[] dots;
    public ViewPager viewPager;
    /**
     * Written only in onPageSelected; as an int field it starts at 0, so a next click before any
     * page change asks for page 1.
     */
    public int currentPage;
    public Button nextButton;
    public Button prevButton;
    /**
     * May be null if the layout has no dotsLayout id; createDots then still builds the dots but
     * adds none to the screen.
     */
    public LinearLayout dotsLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // The root is kept because the next-button click later looks up the NavController from it.
        View root = inflater.inflate(R.layout.fragment_tutorial_slides, container, false);
        // Can be null if the id is missing; every later use checks for null and skips the pager
        // steps.
        viewPager = root.findViewById(R.id.slideViewPager);
        dotsLayout = root.findViewById(R.id.dotsLayout);

        View nextButtonView = root.findViewById(R.id.nextButton);
        // Throws if the layout has no nextButton, so the cast below never sees null.
        Intrinsics.checkExpressionValueIsNotNull(nextButtonView, "view.findViewById(R.id.nextButton)");
        nextButton = (Button) nextButtonView;

        View prevButtonView = root.findViewById(R.id.prevButton);
        Intrinsics.checkExpressionValueIsNotNull(prevButtonView, "view.findViewById(R.id.prevButton)");
        prevButton = (Button) prevButtonView;

        // A null container throws here, so this fragment cannot be built without a parent; the
        // adapter takes the container's context.
        Intrinsics.checkNotNull(container);
        Context context = container.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "container!!.context");
        sliderAdapter = new SliderAdapter(context);
        ViewPager viewPager;
        viewPager = this.viewPager;
        if (viewPager != null) {
            if (this.sliderAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSliderAdapter");
                throw null;
            }
            viewPager.setAdapter(this.sliderAdapter);
        }
        // Draws the initial dot row; the page listener is added after this, so page 0's highlight
        // comes from this call, and the buttons keep their layout state until the first page
        // change.
        createDots(INITIAL_PAGE);
        ViewPager viewPager2;
        viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            ViewPager.OnPageChangeListener pageChangeListener;
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                    TutorialSlides slides = TutorialSlides.this;
                    // Rebuilds the dot row first so the new page's dot is highlighted before the
                    // buttons change.
                    slides.createDots(i);
                    TutorialSlides.this.currentPage = i;
                    Button button;
                    String label;
                    // Page 0 has no back step: the back button is disabled and set invisible,
                    // so it keeps its space and the layout does not shift.
                    if (i == INITIAL_PAGE) {
                        button = TutorialSlides.this.nextButton;
                        if (button == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mNextButton");
                            throw null;
                        }

                        button.setEnabled(true);
                        TutorialSlides.getPrevButton(TutorialSlides.this).setEnabled(false);
                        TutorialSlides.getPrevButton(TutorialSlides.this).setVisibility(View.INVISIBLE);
                        button = getNextButton(TutorialSlides.this);
                        // getContext is null once the fragment is detached; the label is then
                        // null, which leaves the button text empty.
                        Context pageContext = TutorialSlides.this.getContext();
                        if (pageContext != null) {
                            label = pageContext.getString(R.string.next_label);
                        } else {
                            label = null;
                        }

                        button.setText(label);
                        // The back button is also blanked, besides being disabled and hidden.
                        getPrevButton(TutorialSlides.this).setText("");
                    } else {
                        TextView[] dotViews = TutorialSlides.this.dots;
                        if (dotViews != null) {
                            // The last page is found from the dot count, not from the adapter.
                            if (i == dotViews.length - 1) {
                                button = TutorialSlides.this.nextButton;
                                if (button == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mNextButton");
                                    throw null;
                                }

                                button.setEnabled(true);
                                button = TutorialSlides.getPrevButton(TutorialSlides.this);
                                button.setEnabled(true);
                                button = TutorialSlides.getPrevButton(TutorialSlides.this);
                                button.setVisibility(View.VISIBLE);
                                button = TutorialSlides.getNextButton(TutorialSlides.this);
                                Context finishContext = TutorialSlides.this.getContext();
                                button.setText(finishContext != null ? finishContext.getString(R.string.finish_label) : null);
                                button = TutorialSlides.getPrevButton(TutorialSlides.this);
                                Context backContext = TutorialSlides.this.getContext();
                                if (backContext != null) {
                                    label = backContext.getString(R.string.back_label);
                                } else {
                                    label = null;
                                }

                                button.setText(label);
                            } else {
                                button = TutorialSlides.this.nextButton;
                                if (button == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mNextButton");
                                    throw null;
                                }

                                button.setEnabled(true);
                                button = TutorialSlides.getPrevButton(TutorialSlides.this);
                                button.setEnabled(true);
                                button = TutorialSlides.getPrevButton(TutorialSlides.this);
                                button.setVisibility(View.VISIBLE);
                                button = TutorialSlides.getNextButton(TutorialSlides.this);
                                Context nextContext = TutorialSlides.this.getContext();
                                button.setText(nextContext != null ? nextContext.getString(R.string.next_label) : null);
                                button = TutorialSlides.getPrevButton(TutorialSlides.this);
                                Context backContext = TutorialSlides.this.getContext();
                                if (backContext != null) {
                                    label = backContext.getString(R.string.back_label);
                                } else {
                                    label = null;
                                }

                                button.setText(label);
                            }

                        } else {
                            // Reached only if dots was never set; createDots always sets it before
                            // this listener can run.
                            Intrinsics.throwUninitializedPropertyAccessException("mDots");
                            throw null;
                        }
                    }
                }

                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            };
            viewPager2.addOnPageChangeListener(pageChangeListener);
        }

        Button button;
        button = this.nextButton;
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TutorialSlides slides = TutorialSlides.this;
                    // The click reads the page set by the listener; it does not compute the page
                    // from the pager.
                    int page = slides.currentPage;
                    TextView[] dotViews = slides.dots;
                    if (dotViews != null) {
                        // On the last dot page the tutorial ends and the main-menu action is taken
                        // through the NavController found from root's view hierarchy.
                        if (page == dotViews.length - 1) {
                            Log.d("BLE", "Finished");
                            Navigation.findNavController(root).navigate(R.id.navigate_to_mainMenu);
                        } else {
                            ViewPager viewPager = slides.viewPager;
                            if (viewPager != null) {
                                // Only the pager is moved here; currentPage changes when
                                // onPageSelected fires for the new item.
                                int current = slides.currentPage + 1;
                                viewPager.setCurrentItem(current);
                            }
                        }

                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mDots");
                        throw null;
                    }
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mNextButton");
            throw null;
        }

        button = this.prevButton;
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TutorialSlides slides = TutorialSlides.this;
                    ViewPager viewPager = slides.viewPager;
                    if (viewPager != null) {
                        // On page 0 this asks for item -1, which ViewPager clamps to 0; once page
                        // 0 has been selected through the listener, the back button is disabled
                        // there anyway.
                        int current = slides.currentPage - 1;
                        viewPager.setCurrentItem(current);
                    }

                }
            });
            // The root is returned only after both click listeners are set; a missing prevButton
            // throws instead.
            return root;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPrevButton");
            throw null;
        }
    }

    /**
     * Builds five new TextViews, each showing the bullet entity at size 35 in the light colour,
     * adds them to dotsLayout, then colours index pageIndex dark. pageIndex must be 0 to 4;
     * createDots(5) would throw ArrayIndexOutOfBoundsException. requireContext makes it throw if
     * the fragment has no context.
     */
    public final void createDots(int pageIndex) {
        LinearLayout layout = this.dotsLayout;
        if (layout != null) {
            // Clearing first keeps the row at five dots; without it, three page changes after
            // setup would leave twenty views.
            layout.removeAllViews();
        }

        TextView[] created = new TextView[5];

        int index;
        for (index = 0; index < 5; ++index) {
            // New views each call, so the old dot views are dropped with the old array.
            created[index] = new TextView(this.getContext());
        }
        this.dots = created;

        TextView[] dotViews;
        for (index = 0; index < 5; ++index) {
            dotViews = this.dots;
            if (dotViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDots");
                throw null;
            }

            // Parsed with Html.fromHtml so the entity shows as one character rather than as
            // literal text.
            String symbol = "&#8226;";
            Spanned styledLabel;
            // API 24 and above take the two-argument form with legacy mode; older versions only
            // have the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                styledLabel = Html.fromHtml(symbol, Html.FROM_HTML_MODE_LEGACY);
            } else {
                styledLabel = Html.fromHtml(symbol);
            }

            dotViews[index].setText(styledLabel);
            dotViews = this.dots;
            if (dotViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDots");
                throw null;
            }

            // The float overload of setTextSize uses scaled pixels, so 35 follows the user's font
            // scale.
            dotViews[index].setTextSize(35.0F);
            dotViews = this.dots;
            if (dotViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDots");
                throw null;
            }

            dotViews[index].setTextColor(ContextCompat.getColor(this.requireContext(), R.color.display_blue_light));
            LinearLayout dotsContainer = this.dotsLayout;
            if (dotsContainer != null) {
                TextView[] addedDots = this.dots;
                if (addedDots == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDots");
                    throw null;
                }

                dotsContainer.addView(addedDots[index]);
            }
        }

        dotViews = this.dots;
        if (dotViews == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDots");
            throw null;
        }

        boolean empty = dotViews.length == 0;

        // highlight the dot of the selected page
        if (!empty) {
            // Only the selected dot is recoloured; the other four keep the light colour set in the
            // loop.
            dotViews[pageIndex].setTextColor(ContextCompat.getColor(this.requireContext(), R.color.display_blue_dark));
        }
    }

    /**
     * Static accessor; throws UninitializedPropertyAccessException when the button was never assigned.
     */
    public static final Button getNextButton(TutorialSlides slides) {
        // Used from the listener code, where it is read through the outer instance.
        Button button = slides.nextButton;
        if (button != null) {
            return button;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mNextButton");
            throw null;
        }
    }

    /**
     * Static accessor; throws UninitializedPropertyAccessException when the button was never assigned.
     */
    public static final Button getPrevButton(TutorialSlides slides) {
        Button button = slides.prevButton;
        if (button != null) {
            return button;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPrevButton");
            throw null;
        }
    }
}
