package widget.common.ui.helper

/** The names of the documents that the privacy agreement dialog asks the user to agree to. */
object AgreementTexts {
    @JvmStatic
    fun getText(): String = "the User Agreement and the Privacy Policy"
}
