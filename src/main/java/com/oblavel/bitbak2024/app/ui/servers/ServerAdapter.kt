/*
 * Binds server cards for a list screen: each row shows the joined label, a flag loaded through
 * Coil with an SVG decoder, and a signal icon chosen from the server's signal string. A tap goes
 * through PositionClickListener, which later calls postSelectionEvent. That method publishes the
 * chosen ServerInfo on the event bus, followed by a list-updated event.
 */
package com.oblavel.bitbak2024.app.ui.servers

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.oblavel.bitbak2024.app.R
import com.oblavel.bitbak2024.app.ui.cv.TextViewMedium
import com.google.android.material.card.MaterialCardView
import app.ui.binding.CardItemBinding
import coil.Coil
import coil.request.ImageRequest
import event.EventBus
import event.ServerListUpdatedEvent
import event.ServerSelectedEvent
import model.ServerInfo
import java.util.ArrayList

class ServerAdapter(
    private var context: Context,
    servers: ArrayList<ServerInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var servers: List<ServerInfo> = servers

    override fun getItemCount(): Int {
        return servers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder is a ServerViewHolder, since onCreateViewHolder builds only that type
        // whatever the viewType.
        val serverViewHolder = holder as ServerViewHolder

        try {
            // The display name is labelStart, labelMiddle and labelEnd joined with no separator.
            serverViewHolder.nameView.text = servers[position].labelStart + servers[position].labelMiddle + servers[position].labelEnd

            val flagView = serverViewHolder.flagView
            val flagUrl = servers[position].flagUrl
            val loader = Coil.imageLoader(flagView.context)
            val builder = ImageRequest.Builder(flagView.context)
            builder.data(flagUrl)
            builder.target(flagView)
            builder.crossfade(true)
            // The factory makes this request decode the flag data as SVG.
            builder.decoderFactory(FlagFetcherFactory())
            builder.build()
            // enqueue loads into flagView asynchronously, so the image can arrive after this
            // method returns.
            loader.enqueue(builder.build())

            serverViewHolder.cardView.setOnClickListener(PositionClickListener(this, position))

            // At most the first three characters are parsed, e.g. "812" gives 812, which is above
            // 800, so excellent, and "95" gives 95. A value under 500 is bad. Non-digits throw,
            // and the catch below handles it.
            val signal = servers[position].signal.take(3).toInt()

            // At the boundaries, 800 falls in the average band rather than excellent, and 500 also
            // counts as average, while 499 is bad.
            if (signal > 800) serverViewHolder.signalView.setImageResource(R.drawable.excellent_signal) else if ((signal in 500..800)) serverViewHolder.signalView.setImageResource(
                R.drawable.average_signal
            ) else if ((signal < 500)) serverViewHolder.signalView.setImageResource(R.drawable.bad_signal)
        } catch (e: Exception) {
            // A recycled row shows no signal rather than the previous server's.
            serverViewHolder.signalView.setImageDrawable(null)
            e.printStackTrace()
            Log.e("CustomServerAdapter/onBindViewHolder", e.toString())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CardItemBinding.inflate(LayoutInflater.from(context), parent)

        return ServerViewHolder(binding)
    }

    /**
     * Exposes the card's views under row-specific names; the setters are private, so only the
     * holder assigns them.
     */
    class ServerViewHolder(binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var nameView: TextViewMedium = binding.label
            private set
        var flagView: ImageView = binding.firstIcon
            private set
        var signalView: ImageView = binding.secondIcon
            private set
        val cardView: MaterialCardView = binding.card
    }

    companion object {
        @JvmStatic
        fun postSelectionEvent(adapter: ServerAdapter, position: Int) {
            // The selection is posted before the list-updated event, so subscribers see the chosen
            // server first; position indexes the adapter's current list.
            EventBus.post(ServerSelectedEvent(adapter.servers[position]))
            EventBus.post(ServerListUpdatedEvent())
        }
    }
}
