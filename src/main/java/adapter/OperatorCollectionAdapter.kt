/*
 * Turns a list of operators into pages, one vertical RecyclerView each. Binding a page flattens
 * that operator's countries and their servers into model.ServerInfo rows and hands them to a new
 * ServerAdapter. Nothing is cached between binds, so every bind rebuilds the page from the
 * operators list as it stands then.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerListBinding
import com.oblavel.bitbak2024.app.dto.OperatorModel
import com.oblavel.bitbak2024.app.ui.servers.ServerAdapter
import model.ServerInfo

/** The server list's pages: one per operator, each a list of its countries' servers. */
class OperatorCollectionAdapter(
    private val context: Context,
    private val operators: ArrayList<OperatorModel>
) : RecyclerView.Adapter<OperatorCollectionAdapter.PageViewHolder>() {

    override fun getItemCount(): Int = operators.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
        PageViewHolder(RecyclerListBinding.inflate(LayoutInflater.from(context), parent))

    /**
     * Rows follow country order, then server order. An operator with country A (2 servers) and
     * country B (1 server) gives A's two rows, then B's one. A country with no servers adds no
     * rows.
     */
    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val servers = ArrayList<ServerInfo>()
        for (location in operators[position].countries) {
            for (server in location.servers) {
                servers.add(ServerInfo(location.name, " - ", server.name, location.flagUrl, server.ping, server, location))
            }
        }
        // Each bind gets a new layout manager and ServerAdapter, so a recycled page never keeps
        // the previous operator's rows.
        holder.binding.recyclerView.layoutManager = LinearLayoutManager(context)
        holder.binding.recyclerView.adapter = ServerAdapter(context, servers)
    }

    class PageViewHolder(val binding: RecyclerListBinding) : RecyclerView.ViewHolder(binding.root)
}
