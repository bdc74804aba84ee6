// Stand-in for Google Mobile Ads' OnInitializationCompleteListener under the name the app uses
// (j3.c_2); a(status) = onInitializationComplete.
package j3;

public interface c_2 {
    void a(b_2 status);
}
