/*
 * Checks that ProtobufWriter, used as the context an ObjectEncoder adds fields to, produces
 * standard protobuf bytes. The test declares field numbers through AtProtobuf, registers encoders
 * for Person and its nested Address, and encodes one Person. It then parses the output with
 * protobuf's UnknownFieldSet, which reads any well-formed message without a schema. Each field is
 * checked by number and wire type: the string and the nested message as length-delimited, the
 * boolean and the int as varints.
 */
package app.protobuf;

import static org.junit.Assert.assertEquals;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.protobuf.UnknownFieldSet;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ProtobufWriterTest {
    /**
     * A plain holder with no encoding code of its own; all of its encoding comes from the encoders
     * registered below.
     */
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

    /**
     * The field number lives in the AtProtobuf tag, not in the descriptor's name.
     */
    private static FieldDescriptor field(String name, int number) {
        return FieldDescriptor.builder(name).withProperty(AtProtobuf.builder().tag(number).build()).build();
    }

    @Test
    public void encodesStringBooleanIntAndNestedFields() throws Exception {
        FieldDescriptor name = field("name", 1);
        FieldDescriptor active = field("active", 2);
        FieldDescriptor age = field("age", 3);
        FieldDescriptor address = field("address", 4);
        // city reuses number 1 because it belongs to the nested Address message, not to Person.
        FieldDescriptor city = field("city", 1);
        // The same map goes to the writer, and the nested check below expects the writer to find
        // the Address encoder there when it meets p.address.
        Map<Class<?>, ObjectEncoder<Object>> encoders = new HashMap<>();
        encoders.put(Person.class, (value, ctx) -> {
            Person p = (Person) value;
            // add returns the context, so the four fields chain in tag order 1 to 4.
            ctx.add(name, p.name).add(active, p.active).add(age, p.age).add(address, p.address);
        });
        encoders.put(Address.class, (value, ctx) -> ctx.add(city, ((Address) value).city));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ProtobufWriter writer = new ProtobufWriter(out, encoders, new HashMap<>(), new DefaultEncoder(0));

        // The Person encoder runs directly with the writer as its context, and all of out is then
        // parsed as one message.
        encoders.get(Person.class).encode(new Person("Ann", true, 300, new Address("Oslo")), writer);

        UnknownFieldSet message = UnknownFieldSet.parseFrom(out.toByteArray());
        // Four distinct field numbers, one for each Person field.
        assertEquals(4, message.asMap().size());
        assertEquals("Ann", message.getField(1).getLengthDelimitedList().get(0).toStringUtf8());
        // true is written as the varint 1.
        assertEquals(List.of(1L), message.getField(2).getVarintList());
        // 300 takes two varint bytes: 300 = 2·128 + 44, giving 0xAC (44 with the continuation bit
        // set) and then 0x02. UnknownFieldSet hands back the decoded 300.
        assertEquals(List.of(300L), message.getField(3).getVarintList());
        // Field 4 carries the Address bytes, which parse as a message of their own whose field 1
        // is the city.
        UnknownFieldSet nested = UnknownFieldSet.parseFrom(message.getField(4).getLengthDelimitedList().get(0));
        assertEquals("Oslo", nested.getField(1).getLengthDelimitedList().get(0).toStringUtf8());
    }
}
