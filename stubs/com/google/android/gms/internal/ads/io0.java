// Stand-in for com.google.firebase.encoders.proto.AtProtobuf (R8-moved to io0): g() starts one,
// d is the field number, f() builds the Protobuf annotation (default integer encoding).
package com.google.android.gms.internal.ads;

public final class io0 {
    public int d;

    public static io0 g() {
        return new io0();
    }

    public s6.a_2 f() {
        return new s6.a_2(d, s6.a_2.IntEncoding.DEFAULT);
    }
}
