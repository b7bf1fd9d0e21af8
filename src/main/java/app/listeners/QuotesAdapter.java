/*
 * Binds each TextHolder in items to an inflated quotes_item row and wires the row's views to
 * listener objects that carry the holder, a kind number and the text. The adapter owns one
 * interstitial, loaded as soon as the adapter is created, and one TextToSpeech engine started by
 * the first row built. Listeners reach both through holder.adapter.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.ixdetia.fathersday.R;

import java.util.ArrayList;

/**
 * Rows of the four list screens: each shows one text with its open, speak, copy and share actions.
 * The speaking engine, the spoken-row counter and the interstitial are shared by all rows.
 */
public final class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<TextHolder> items;
    public TextToSpeech tts;
    public int adCounter;
    public final MaxInterstitialAd interstitialAd;

    /**
     * context must be an Activity, because the interstitial cast needs one, and items must hold
     * only TextHolder objects; otherwise a ClassCastException follows here or in onBindViewHolder.
     */
    public QuotesAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.interstitialAd = new MaxInterstitialAd(context.getString(R.string.interstitial_id), (Activity) context);
        this.interstitialAd.loadAd();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        return new ViewHolder(this, LayoutInflater.from(context).inflate(R.layout.quotes_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Listeners are created anew on every bind, so a recycled holder never keeps the previous
        // row's text.
        TextHolder item = items.get(position);
        holder.text.setText(item.text);
        holder.text.setOnClickListener(new ViewStatusClickListener(holder, 2, item.text));
        holder.open.setOnClickListener(new StatusClickListener(holder, item.text, 0));
        holder.speak.setOnClickListener(new StatusClickListener(holder, item.text, 1));
        holder.copy.setOnClickListener(new ShareClickListener(holder, 2, item.text));
        holder.share.setOnClickListener(new StatusShareClickListener(holder, 2, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final QuotesAdapter adapter;
        public final TextView text;
        public final View open;
        public final View speak;
        public final View copy;
        public final View share;

        public ViewHolder(QuotesAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            this.text = view.findViewById(R.id.statusText);
            this.open = view.findViewById(R.id.open);
            this.speak = view.findViewById(R.id.speak);
            this.copy = view.findViewById(R.id.copy);
            this.share = view.findViewById(R.id.share);
            // Only the first holder ever built creates the engine, and that holder is handed to
            // its init listener; later holders reuse the same engine.
            if (adapter.tts == null) {
                adapter.tts = new TextToSpeech(adapter.context, new TtsInitListener(this));
            }
        }
    }
}
