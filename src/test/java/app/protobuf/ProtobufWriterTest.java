package app.protobuf;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.ads.io0;
import com.google.protobuf.UnknownFieldSet;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ProtobufWriterTest {
    static final class Address {
        final String city;

        Address(String city) {
            this.city = city;
        }
    }

    static final class Person {
        final String name;
        final boolean active;
        final int age;
        final Address address;

        Person(String name, boolean active, int age, Address address) {
            this.name = name;
            this.active = active;
            this.age = age;
            this.address = address;
        }
    }

    private static p6.c_2 field(String name, int number) {
        y3.e_2 builder = p6.c_2.a(name);
        io0 proto = io0.g();
        proto.d = number;
        builder.o(proto.f());
        return builder.e();
    }

    @Test
    public void encodesStringBooleanIntAndNestedFields() throws Exception {
        p6.c_2 name = field("name", 1);
        p6.c_2 active = field("active", 2);
        p6.c_2 age = field("age", 3);
        p6.c_2 address = field("address", 4);
        p6.c_2 city = field("city", 1);
        Map<Class<?>, p6.d_2> encoders = new HashMap<>();
        encoders.put(Person.class, (value, ctx) -> {
            Person p = (Person) value;
            ctx.a(name, p.name).d(active, p.active).e(age, p.age).a(address, p.address);
        });
        encoders.put(Address.class, (value, ctx) -> ctx.a(city, ((Address) value).city));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ProtobufWriter writer = new ProtobufWriter(out, encoders, new HashMap<>(), new r6.a_2(0));

        encoders.get(Person.class).a(new Person("Ann", true, 300, new Address("Oslo")), writer);

        UnknownFieldSet message = UnknownFieldSet.parseFrom(out.toByteArray());
        assertEquals(4, message.asMap().size());
        assertEquals("Ann", message.getField(1).getLengthDelimitedList().get(0).toStringUtf8());
        assertEquals(List.of(1L), message.getField(2).getVarintList());
        assertEquals(List.of(300L), message.getField(3).getVarintList());
        UnknownFieldSet nested = UnknownFieldSet.parseFrom(message.getField(4).getLengthDelimitedList().get(0));
        assertEquals("Oslo", nested.getField(1).getLengthDelimitedList().get(0).toStringUtf8());
    }
}
