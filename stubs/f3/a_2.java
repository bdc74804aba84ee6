// Stand-in for Google Mobile Ads' AdError under the name the app uses (f3.a_2).
package f3;

public class a_2 {
}
