package model

import com.oblavel.bitbak2024.app.dto.LocationModel
import com.oblavel.bitbak2024.app.dto.ServerModel

/** One server list row: its label in three parts, the location's flag, the server's ping as its signal, and the server it stands for. */
data class ServerInfo(
    val labelStart: String,
    val labelMiddle: String,
    val labelEnd: String,
    val flagUrl: String,
    val signal: String,
    val server: ServerModel,
    val location: LocationModel
)
