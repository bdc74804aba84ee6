// Stand-in for com.google.firebase.encoders.proto.ProtoEnum (R8 name s6.c_2): a value written as
// its number (see y2.c_2).
package s6;

public interface c_2 {
}
