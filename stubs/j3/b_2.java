// Stand-in for Google Mobile Ads' InitializationStatus under the name the app uses (j3.b_2).
package j3;

public interface b_2 {
}
