package app.jobs

/** Makes the boot receiver's view of the container. */
object KoinHolderFactory : () -> Any {
    /**
     * Each call builds a new KoinHolder; none is cached here.
     */
    override fun invoke(): Any = KoinHolder()
}
