/*
 * Applies a server-timestamp field transform. Locally it stores a placeholder map for the pending
 * write; remotely it takes the server's result unchanged and ignores the previous value. The
 * placeholder holds __type__ set to server_timestamp, __local_write_time__ built from the given
 * Timestamp, and, when one exists, __previous_value__.
 */
package unnamed;

import com.google.firebase.Timestamp;

public final class ServerTimestampTransform implements FieldTransform {
   /**
    * The class has no fields, so one shared instance serves every use.
    */
   public static final ServerTimestampTransform INSTANCE = new ServerTimestampTransform();

   @Override
   public final FirestoreValue transformRemote(FirestoreValue previous, FirestoreValue transformResult) {
      return transformResult;
   }

   @Override
   public final FirestoreValue transformLocal(FirestoreValue local, Timestamp timestamp) {
      ValueBuilder typeBuilder = FirestoreValue.newBuilder();
      typeBuilder.setStringValue("server_timestamp");
      FirestoreValue typePath = (FirestoreValue)typeBuilder.build();
      MessageBuilder serverTimestampBuilder = FirestoreValue.newBuilder();
      MessageBuilder timestampBuilder = com.google.protobuf.s.z();
      long seconds = timestamp.a;
      timestampBuilder.copyOnWrite();
      com.google.protobuf.s.u((com.google.protobuf.s)timestampBuilder.instance, seconds);
      int nanos = timestamp.b;
      timestampBuilder.copyOnWrite();
      com.google.protobuf.s.v((com.google.protobuf.s)timestampBuilder.instance, nanos);
      serverTimestampBuilder.copyOnWrite();
      FirestoreValue.setTimestampValue((FirestoreValue)serverTimestampBuilder.instance, (com.google.protobuf.s)timestampBuilder.build());
      FirestoreValue serverTimestampValue = (FirestoreValue)serverTimestampBuilder.build();
      ProtoMapBuilder fields = ProtoMaps.newBuilder();
      fields.putEntry(typePath, "__type__");
      fields.putEntry(serverTimestampValue, "__local_write_time__");
      FirestoreValue previousValue = local;
      // When the local value is itself such a placeholder, its stored previous value is carried
      // over instead, so repeated transforms do not nest placeholders.
      if (ServerTimestamps.isServerTimestamp(local)) {
         previousValue = ServerTimestamps.getPreviousValue(local);
      }

      // With no previous value the key is left out.
      if (previousValue != null) {
         fields.putEntry(previousValue, "__previous_value__");
      }

      ValueBuilder resultBuilder = FirestoreValue.newBuilder();
      resultBuilder.setMapValue(fields);
      return (FirestoreValue)resultBuilder.build();
   }
}
