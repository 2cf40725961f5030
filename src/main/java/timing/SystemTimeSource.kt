package timing

/** The clock of the analytics: the system's wall and elapsed time. */
class SystemTimeSource
