/*
 * Supplies the tutorial pager with one slide per heading, each slide inflated from slide_layout
 * and filled with the heading and text at its position.
 */
package display.tutorial.slider.pager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelvetia.prod.android.displayus.R;

/**
 * The tutorial's slides: one page for each entry of the heading and text arrays.
 */
public final class SliderAdapter extends PagerAdapter {
    private final Context context;
    private final String[] headings;
    private final String[] texts;

    public SliderAdapter(Context context) {
        this.context = context;
        this.headings = context.getResources().getStringArray(R.array.slide_headings);
        // Texts are read by the same position as headings, so the text array must hold at least as
        // many entries as the heading array.
        this.texts = context.getResources().getStringArray(R.array.slide_texts);
    }

    @Override
    public int getCount() {
        return headings.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the slide view itself, so identity decides which
        // page a view belongs to.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Not attached by inflate, so the addView below adds the slide to the container exactly
        // once.
        View slide = LayoutInflater.from(context).inflate(R.layout.slide_layout, container, false);
        ((TextView) slide.findViewById(R.id.slideHeading)).setText(headings[position]);
        ((TextView) slide.findViewById(R.id.slideText)).setText(texts[position]);
        container.addView(slide);
        return slide;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
