package app.jobs

/** Makes the boot receiver's view of the container. */
object NetworkProbe : () -> Any {
    @JvmField
    val INIT = this

    override fun invoke(): Any = KoinHolder()
}
