/*
 * Holds one question and its answer; two models are equal when both strings match, and the hash
 * combines them as 31 * question hash + answer hash.
 */
package com.oblavel.bitbak2024.app.ui.faq

data class FAQModel(val question: String, val answer: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FAQModel) return false

        if (question != other.question) return false
        if (answer != other.answer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = question.hashCode()
        result = 31 * result + answer.hashCode()

        return result
    }
}
