// Stand-in for Google Mobile Ads' FullScreenContentCallback under the name the app uses (f3.u_2):
// a() = onAdDismissedFullScreenContent, b(error) = onAdFailedToShowFullScreenContent,
// c() = onAdShowedFullScreenContent.
package f3;

public abstract class u_2 {

    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
