/*
 * prepare's body is empty, so a call changes nothing; @JvmStatic lets Java screens call it as
 * AppSetup.prepare().
 */
package setup

/**
 * Start-up hook each screen calls after its toolbar is set. It does no ads set-up: ads start only
 * on the not-subscribed path of each screen.
 */
object AppSetup {
    @JvmStatic
    fun prepare() {
    }
}
