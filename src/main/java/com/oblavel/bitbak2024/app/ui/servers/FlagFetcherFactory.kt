package com.oblavel.bitbak2024.app.ui.servers

import A1.t_2
import C1.m_2
import H1.k_2

/**
 * A new instance is passed with every flag request. It builds a fetcher from result.b() and the
 * options, and never uses imageLoader.
 */
class FlagFetcherFactory : A1.g_2.a_2 {
    override fun a(result: m_2, options: k_2, imageLoader: z1.g_2): A1.g_2 {
        return t_2(result.b(), options)
    }
}
