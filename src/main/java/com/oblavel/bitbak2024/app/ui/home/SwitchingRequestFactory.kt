package com.oblavel.bitbak2024.app.ui.home

class SwitchingRequestFactory(val kind: Int) : A1.g_2.a_2 {
    override fun a(
        result: C1.m_2,
        options: H1.k_2,
        imageLoader: z1.g_2
    ): A1.g_2 = when (kind) {
        // Both branches build the same value, so kind never changes the result.
        0 -> A1.t_2(result.b(), options)
        else -> A1.t_2(result.b(), options)
    }
}
