/*
 * Defines three protobuf messages: TransactionPay (an address string and four longs: fee, amount,
 * first round and last round), SigningInput (a genesis id string, three byte fields including a
 * private key, and a oneof whose only member is a TransactionPay), and SigningOutput (a single
 * bytes field). Each message is immutable and paired with a mutable Builder. The Builder collects
 * values through setters or merges and copies them into a new message in buildPartial. A static
 * PARSER runs each message's private stream constructor, which reads tagged fields until the input
 * ends. writeTo and getSerializedSize walk the fields in field-number order, and both skip the
 * same default values. The static block at the end of the outer class fills the descriptor and
 * accessor-table fields that every getDescriptor and internalGetFieldAccessorTable method returns.
 */
package wallet.core.jni.proto;

import com.google.protobuf.ByteString;

import java.util.List;
import java.util.Map;

import r.e.c.e1;
import r.e.c.f2;
import r.e.c.j1;
import r.e.c.k0;
import r.e.c.p2;
import r.e.c.r_2;
import r.e.c.v1;
import r.e.c.w_2;
import r.e.c.y_2;

public final class Algorand {
  /**
   * No instances are made; every member is static or a nested type.
   */
  private Algorand() {}

  /**
   * Casts the registry to y_2 and forwards it to the overload below; that overload's body is
   * empty, so neither overload adds anything to the registry.
   */
  public static void registerAllExtensions(w_2 registry) {
    registerAllExtensions((y_2) registry);
  }

  public static void registerAllExtensions(r.e.c.y_2 registry) {
  }

  /**
   * Read-only view shared by TransactionPay and its Builder, so code that only reads these fields
   * can accept either a finished message or a builder still being filled.
   */
  public interface TransactionPayOrBuilder extends
      j1 {

    String getToAddress();

    /**
     * Returns the same address as getToAddress, but as UTF-8 bytes; either getter may switch the
     * cached form the implementation keeps.
     */
    ByteString
        getToAddressBytes();

    long getAmount();

    long getFirstRound();

    long getLastRound();

    List<String> findInitializationErrors();

    @Override
    Map<r_2.g, Object> getAllFields();

    @Override
    e1 getDefaultInstanceForType();

    @Override
    r_2.b_2 getDescriptorForType();

    long getFee();

    @Override
    Object getField(r_2.g field);

    String getInitializationErrorString();

    r_2.g getOneofFieldDescriptor(r_2.k oneof);

    Object getRepeatedField(r_2.g field, int index);

    int getRepeatedFieldCount(r_2.g field);

    @Override
    p2 getUnknownFields();

    @Override
    boolean hasField(r_2.g field);

    boolean hasOneof(r_2.k oneof);

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code TW.Algorand.Proto.TransactionPay}
   */
  public static final class TransactionPay extends
      r.e.c.k0 implements
      TransactionPayOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use TransactionPay.newBuilder() to construct.
    private TransactionPay(r.e.c.k0.b_2<?> builder) {
      super(builder);
    }
    /**
     * Sets the address to its default and leaves the four longs at 0. DEFAULT_INSTANCE,
     * newInstance and the parsing constructor all start from this state.
     */
    private TransactionPay() {
      toAddress_ = "";
    }

    @Override
    public final r.e.c.p2
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Builds a message straight from input. It begins from the defaults, rejects a null registry,
     * then reads one tag per loop turn until the tag is 0 or parseUnknownField returns false. Any
     * tag not listed in the switch goes to parseUnknownField with the unknownFields collector, so
     * writeTo can later emit it again after the known fields.
     */
    private TransactionPay(
        r.e.c.j input,
        r.e.c.y_2 extensionRegistry)
        throws r.e.c.n0 {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      r.e.c.p2.b_2 unknownFields =
          r.e.c.p2.b();
      try {
        boolean done = false;
        while (!done) {
          // Protobuf tags are field number times 8 plus wire type. So 10 is field 1 as
          // length-delimited data (1*8+2), and 16, 24, 32 and 40 are fields 2 to 5 as varints
          // (n*8+0).
          int tag = input.G();
          switch (tag) {
            // Field numbers start at 1, so no real field has tag 0; a 0 here is treated as the end
            // of the data.
            case 0:
              done = true;
              break;
            default: {
              // When parseUnknownField returns false, the loop stops with the fields read so far
              // kept.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // If field 1 appears more than once, each later value overwrites the earlier one, so
              // the last one wins.
              String s = input.F();

              toAddress_ = s;
              break;
            }
            case 16: {

              // The same last-value-wins rule holds for the four long fields. For example, fee
              // tags carrying 3 and then 8 leave fee_ at 8.
              fee_ = input.I();
              break;
            }
            case 24: {

              amount_ = input.I();
              break;
            }
            case 32: {

              firstRound_ = input.I();
              break;
            }
            case 40: {

              lastRound_ = input.I();
              break;
            }
          }
        }
      } catch (r.e.c.n0 e) {
        // Puts this partly filled message on the exception before rethrowing it. Builder.mergeFrom
        // reads it back from f0 so that fields parsed before the failure are not lost.
        e.f0 = this;
        throw e;
      } catch (java.io.IOException e) {
        // Any other IOException is wrapped in n0, with the partial message attached the same way,
        // so callers see one exception type from this constructor.
        r.e.c.n0 wrapped = new r.e.c.n0(e);
        wrapped.f0 = this;
        throw wrapped;
      } finally {
        // Runs on success and on failure alike, so the message attached to a thrown exception
        // still has its unknown fields built.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final r.e.c.r_2.b_2
        getDescriptor() {
      return Algorand.internal_static_TW_Algorand_Proto_TransactionPay_descriptor;
    }

    /**
     * Passes the message and Builder classes to table.c, then returns the shared static table. The
     * Builder's copy of this method does the same with the same table.
     */
    @Override
    public r.e.c.k0.f
        internalGetFieldAccessorTable() {
      r.e.c.k0.f table = Algorand.internal_static_TW_Algorand_Proto_TransactionPay_fieldAccessorTable;
      table.c(
          TransactionPay.class, Builder.class);
      return table;
    }

    public static final int TO_ADDRESS_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. Each getter converts to the form it returns and
     * stores that form back, and volatile makes the swapped reference visible to other threads.
     */
    private volatile Object toAddress_;

    /**
     * For example, after getToAddressBytes has stored bytes, the next call here decodes them as
     * UTF-8 and caches the String. Calls after that return the String directly.
     */
    public String getToAddress() {
      Object ref = toAddress_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        toAddress_ = s;
        return s;
      }
    }

    public ByteString
        getToAddressBytes() {
      // The reverse conversion: a stored String is encoded to UTF-8 once and the ByteString
      // replaces it, so repeated writeTo calls do not re-encode.
      Object ref = toAddress_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        toAddress_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 2 matches parser tag 16 (2*8+0); each FIELD_NUMBER constant here must agree with its
     * case in the parsing switch.
     */
    public static final int FEE_FIELD_NUMBER = 2;
    private long fee_;

    public long getFee() {
      return fee_;
    }

    public static final int AMOUNT_FIELD_NUMBER = 3;
    private long amount_;

    public long getAmount() {
      return amount_;
    }

    public static final int FIRST_ROUND_FIELD_NUMBER = 4;
    private long firstRound_;

    public long getFirstRound() {
      return firstRound_;
    }

    public static final int LAST_ROUND_FIELD_NUMBER = 5;
    private long lastRound_;

    public long getLastRound() {
      return lastRound_;
    }

    /**
     * Caches the result: -1 means not yet computed, 1 means true and 0 means false. This message
     * has no checks that can fail, so the first call stores 1 and every call returns true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each field only when it differs from its default, then the unknown fields. For
     * example, with fee 0 and amount 5 only field 3 is written; a message left entirely at
     * defaults writes nothing but its unknown fields.
     */
    @Override
    public void writeTo(r.e.c.l output)
                        throws java.io.IOException {
      // The emptiness test goes through getToAddressBytes, which may replace a cached String with
      // its bytes as a side effect before writeString reads toAddress_.
      if (!getToAddressBytes().isEmpty()) {
        r.e.c.k0.writeString(output, 1, toAddress_);
      }
      if (fee_ != 0L) {
        output.j0(2, fee_);
      }
      if (amount_ != 0L) {
        output.j0(3, amount_);
      }
      if (firstRound_ != 0L) {
        output.j0(4, firstRound_);
      }
      if (lastRound_ != 0L) {
        output.j0(5, lastRound_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize of -1 means not yet computed; after the first call the sum is cached. The
      // message never changes after it is built, so the cached value stays valid.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Each condition here mirrors one in writeTo. If either method changes which fields it
      // skips, the size reported will no longer match the bytes written.
      if (!getToAddressBytes().isEmpty()) {
        size += r.e.c.k0.computeStringSize(1, toAddress_);
      }
      if (fee_ != 0L) {
        size += r.e.c.l
          .E(2, fee_);
      }
      if (amount_ != 0L) {
        size += r.e.c.l
          .E(3, amount_);
      }
      if (firstRound_ != 0L) {
        size += r.e.c.l
          .E(4, firstRound_);
      }
      if (lastRound_ != 0L) {
        size += r.e.c.l
          .E(5, lastRound_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof TransactionPay)) {
        return super.equals(obj);
      }
      TransactionPay other = (TransactionPay) obj;

      if (!getToAddress()
          .equals(other.getToAddress())) return false;
      if (getFee()
          != other.getFee()) return false;
      if (getAmount()
          != other.getAmount()) return false;
      if (getFirstRound()
          != other.getFirstRound()) return false;
      if (getLastRound()
          != other.getLastRound()) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + TO_ADDRESS_FIELD_NUMBER;
      // Hashing the String form keeps hashCode consistent with equals, whichever form toAddress_
      // currently holds.
      hash = (53 * hash) + getToAddress().hashCode();
      hash = (37 * hash) + FEE_FIELD_NUMBER;
      hash = (53 * hash) + r.e.c.m0.b(
          getFee());
      hash = (37 * hash) + AMOUNT_FIELD_NUMBER;
      hash = (53 * hash) + r.e.c.m0.b(
          getAmount());
      hash = (37 * hash) + FIRST_ROUND_FIELD_NUMBER;
      hash = (53 * hash) + r.e.c.m0.b(
          getFirstRound());
      hash = (37 * hash) + LAST_ROUND_FIELD_NUMBER;
      hash = (53 * hash) + r.e.c.m0.b(
          getLastRound());
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The ByteString, byte[] and ByteBuffer overloads all call PARSER directly and declare only
     * n0. The stream overloads further down go through parseWithIOException and declare
     * IOException.
     */
    public static TransactionPay parseFrom(
        ByteString data)
        throws r.e.c.n0 {
      return PARSER.parseFrom(data);
    }
    public static TransactionPay parseFrom(
        ByteString data,
        r.e.c.y_2 extensionRegistry)
        throws r.e.c.n0 {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TransactionPay parseFrom(byte[] data)
        throws r.e.c.n0 {
      return PARSER.parseFrom(data);
    }
    public static TransactionPay parseFrom(
        byte[] data,
        r.e.c.y_2 extensionRegistry)
        throws r.e.c.n0 {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TransactionPay parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return r.e.c.k0
          .parseWithIOException(PARSER, input);
    }
    public static TransactionPay parseFrom(
        java.io.InputStream input,
        r.e.c.y_2 extensionRegistry)
        throws java.io.IOException {
      return r.e.c.k0
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * The delimited variants pass the stream to parseDelimitedWithIOException instead of
     * parseWithIOException; they are otherwise the same as parseFrom on a stream.
     */
    public static TransactionPay parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return r.e.c.k0
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static TransactionPay parseDelimitedFrom(
        java.io.InputStream input,
        r.e.c.y_2 extensionRegistry)
        throws java.io.IOException {
      return r.e.c.k0
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static TransactionPay parseFrom(
        r.e.c.j input)
        throws java.io.IOException {
      return r.e.c.k0
          .parseWithIOException(PARSER, input);
    }
    public static TransactionPay parseFrom(
        r.e.c.j input,
        r.e.c.y_2 extensionRegistry)
        throws java.io.IOException {
      return r.e.c.k0
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static TransactionPay parseFrom(java.nio.ByteBuffer data)
        throws r.e.c.n0 {
      return PARSER.parseFrom(data);
    }
    public static TransactionPay parseFrom(
        java.nio.ByteBuffer data,
        r.e.c.y_2 extensionRegistry)
        throws r.e.c.n0 {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Since toBuilder sees DEFAULT_INSTANCE, this returns a fresh Builder without a merge step.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts empty and then merges, so only fields that differ from their defaults are copied.
     * Because the builder's defaults are the same, the result still matches the prototype.
     */
    public static Builder newBuilder(TransactionPay prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        k0.c parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    @Override
    public Object newInstance(k0.g unused) {
      return new TransactionPay();
    }
    /**
     * Protobuf type {@code TW.Algorand.Proto.TransactionPay}
     */
    public static final class Builder extends
        r.e.c.k0.b_2<Builder> implements
        TransactionPayOrBuilder {
      public static final r_2.b_2
          getDescriptor() {
        return Algorand.internal_static_TW_Algorand_Proto_TransactionPay_descriptor;
      }

      @Override
      public r.e.c.k0.f
          internalGetFieldAccessorTable() {
        r.e.c.k0.f table = Algorand.internal_static_TW_Algorand_Proto_TransactionPay_fieldAccessorTable;
        table.c(
            TransactionPay.class, Builder.class);
        return table;
      }

      /**
       * maybeForceBuilderInitialization is called from both constructors, but its if block is
       * empty, so it changes no state.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          k0.c parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (r.e.c.k0
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        toAddress_ = "";

        fee_ = 0L;

        amount_ = 0L;

        firstRound_ = 0L;

        lastRound_ = 0L;

        return this;
      }

      @Override
      public r_2.b_2
          getDescriptorForType() {
        return Algorand.internal_static_TW_Algorand_Proto_TransactionPay_descriptor;
      }

      @Override
      public TransactionPay getDefaultInstanceForType() {
        return TransactionPay.getDefaultInstance();
      }

      @Override
      public TransactionPay build() {
        TransactionPay result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public TransactionPay buildPartial() {
        TransactionPay result = new TransactionPay(this);
        result.toAddress_ = toAddress_;
        result.fee_ = fee_;
        result.amount_ = amount_;
        result.firstRound_ = firstRound_;
        result.lastRound_ = lastRound_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          r_2.g field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          r_2.g field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          r_2.k oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          r_2.g field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          r_2.g field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(r.e.c.e1 other) {
        if (other instanceof TransactionPay) {
          return mergeFrom((TransactionPay)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges with proto3 rules: a field of other overwrites this builder only when it is not the
       * default. For example, if this builder has fee 7 and other has fee 0 and amount 9, the
       * result has fee 7 and amount 9. Merging the default instance returns at once. The raw
       * toAddress_ is copied so no UTF-8 conversion takes place.
       */
      public Builder mergeFrom(TransactionPay other) {
        if (other == TransactionPay.getDefaultInstance()) return this;
        if (!other.getToAddress().isEmpty()) {
          toAddress_ = other.toAddress_;
          onChanged();
        }
        if (other.getFee() != 0L) {
          setFee(other.getFee());
        }
        if (other.getAmount() != 0L) {
          setAmount(other.getAmount());
        }
        if (other.getFirstRound() != 0L) {
          setFirstRound(other.getFirstRound());
        }
        if (other.getLastRound() != 0L) {
          setLastRound(other.getLastRound());
        }
        // Unknown fields from other are merged in as well, so fields this message does not know
        // are carried along.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          r.e.c.j input,
          r.e.c.y_2 extensionRegistry)
          throws java.io.IOException {
        TransactionPay parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (r.e.c.n0 e) {
          parsedMessage = (TransactionPay) e.f0;
          throw e.k();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * The same dual String-or-ByteString storage as the message's field, but without volatile.
       */
      private Object toAddress_ = "";

      public String getToAddress() {
        Object ref = toAddress_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          toAddress_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString
          getToAddressBytes() {
        Object ref = toAddress_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          toAddress_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setToAddress(
          String value) {
        // A null address is rejected before anything changes; an empty string is accepted, and
        // writeTo then leaves field 1 out.
        if (value == null) {
    throw new NullPointerException();
  }
  
        toAddress_ = value;
        onChanged();
        return this;
      }

      public Builder clearToAddress() {
        
        // Resets from the default instance's value rather than a literal, so this stays in step
        // with what clear and the no-argument constructor set.
        toAddress_ = getDefaultInstance().getToAddress();
        onChanged();
        return this;
      }

      /**
       * Rejects null, then calls checkByteStringIsUtf8 before storing. If that check throws, the
       * old value stays in place.
       */
      public Builder setToAddressBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        toAddress_ = value;
        onChanged();
        return this;
      }

      private long fee_ ;

      public long getFee() {
        return fee_;
      }

      /**
       * Any long is accepted, including 0; a fee of 0 is then left out by writeTo and treated as
       * absent by mergeFrom.
       */
      public Builder setFee(long value) {
        
        fee_ = value;
        onChanged();
        return this;
      }

      public Builder clearFee() {
        
        fee_ = 0L;
        onChanged();
        return this;
      }

      private long amount_ ;

      public long getAmount() {
        return amount_;
      }

      /**
       * Like setFee: a value of 0 is stored but never written and never overrides another
       * builder's amount in a merge.
       */
      public Builder setAmount(long value) {
        
        amount_ = value;
        onChanged();
        return this;
      }

      public Builder clearAmount() {
        
        amount_ = 0L;
        onChanged();
        return this;
      }

      private long firstRound_ ;

      public long getFirstRound() {
        return firstRound_;
      }

      /**
       * A value of 0 stored here is left out by writeTo, just like the other long fields.
       */
      public Builder setFirstRound(long value) {
        
        firstRound_ = value;
        onChanged();
        return this;
      }

      public Builder clearFirstRound() {
        
        firstRound_ = 0L;
        onChanged();
        return this;
      }

      private long lastRound_ ;

      public long getLastRound() {
        return lastRound_;
      }

      /**
       * No range check is made against the first round; any two longs are accepted.
       */
      public Builder setLastRound(long value) {
        
        lastRound_ = value;
        onChanged();
        return this;
      }

      public Builder clearLastRound() {
        
        lastRound_ = 0L;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final r.e.c.p2 unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final r.e.c.p2 unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Created once by the static block below. newBuilder, toBuilder and mergeFrom compare against
     * it by identity (==), not by equals.
     */
    private static final TransactionPay DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new TransactionPay();
    }

    public static TransactionPay getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom only runs the parsing constructor; every static parseFrom and
     * parseDelimitedFrom of this class reaches the input through this one object.
     */
    private static final v1<TransactionPay>
        PARSER = new r.e.c.c<TransactionPay>() {
      @Override
      public TransactionPay parsePartialFrom(
          r.e.c.j input,
          r.e.c.y_2 extensionRegistry)
          throws r.e.c.n0 {
        return new TransactionPay(input, extensionRegistry);
      }
    };

    public static v1<TransactionPay> parser() {
      return PARSER;
    }

    @Override
    public v1<TransactionPay> getParserForType() {
      return PARSER;
    }

    @Override
    public TransactionPay getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by SigningInput and its Builder, covering the four plain fields and the
   * TransactionPay oneof.
   */
  public interface SigningInputOrBuilder extends
      j1 {

    String getGenesisId();

    ByteString
        getGenesisIdBytes();

    ByteString getGenesisHash();

    ByteString getNote();

    ByteString getPrivateKey();

    boolean hasTransactionPay();

    TransactionPay getTransactionPay();

    TransactionPayOrBuilder getTransactionPayOrBuilder();

    /**
     * Reports which oneof member is set: TRANSACTION_PAY or MESSAGEONEOF_NOT_SET.
     */
    public SigningInput.MessageOneofCase getMessageOneofCase();

    List<String> findInitializationErrors();

    @Override
    Map<r_2.g, Object> getAllFields();

    @Override
    e1 getDefaultInstanceForType();

    @Override
    r_2.b_2 getDescriptorForType();

    @Override
    Object getField(r_2.g field);

    String getInitializationErrorString();

    r_2.g getOneofFieldDescriptor(r_2.k oneof);

    Object getRepeatedField(r_2.g field, int index);

    int getRepeatedFieldCount(r_2.g field);

    @Override
    p2 getUnknownFields();

    @Override
    boolean hasField(r_2.g field);

    boolean hasOneof(r_2.k oneof);

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code TW.Algorand.Proto.SigningInput}
   */
  public static final class SigningInput extends
      r.e.c.k0 implements
      SigningInputOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use SigningInput.newBuilder() to construct.
    private SigningInput(r.e.c.k0.b_2<?> builder) {
      super(builder);
    }
    private SigningInput() {
      // Case 0 means no oneof member is set, and the three byte fields start empty.
      messageOneofCase_ = 0;
      genesisId_ = "";
      genesisHash_ = ByteString.EMPTY;
      note_ = ByteString.EMPTY;
      privateKey_ = ByteString.EMPTY;
    }

    @Override
    public final r.e.c.p2
    getUnknownFields() {
      return this.unknownFields;
    }
    private SigningInput(
        r.e.c.j input,
        r.e.c.y_2 extensionRegistry)
        throws r.e.c.n0 {
      // Same loop as TransactionPay's parsing constructor. Here tag 10 is the genesis id string,
      // 18, 26 and 34 are fields 2 to 4 as length-delimited bytes (n*8+2), and 82 is field 10
      // (10*8+2), the nested TransactionPay.
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      r.e.c.p2.b_2 unknownFields =
          r.e.c.p2.b();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.G();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              String s = input.F();

              genesisId_ = s;
              break;
            }
            case 18: {

              // Each bytes field keeps the value from its last occurrence; earlier occurrences are
              // discarded.
              genesisHash_ = input.n();
              break;
            }
            case 26: {

              note_ = input.n();
              break;
            }
            case 34: {

              privateKey_ = input.n();
              break;
            }
            // A second occurrence of field 10 is merged into the first instead of replacing it.
            // For example, a first TransactionPay with fee 5 followed by a second with amount 7
            // gives fee 5 and amount 7, because non-default fields of the later record overwrite
            // the earlier ones.
            case 82: {
              TransactionPay.Builder subBuilder = null;
              if (messageOneofCase_ == 10) {
                subBuilder = ((TransactionPay) messageOneof_).toBuilder();
              }
              messageOneof_ =
                  input.w(TransactionPay.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((TransactionPay) messageOneof_);
                messageOneof_ = subBuilder.buildPartial();
              }
              // Selecting case 10 after storing the value keeps the rule that case 10 always comes
              // with a TransactionPay in messageOneof_.
              messageOneofCase_ = 10;
              break;
            }
          }
        }
      } catch (r.e.c.n0 e) {
        e.f0 = this;
        throw e;
      } catch (java.io.IOException e) {
        r.e.c.n0 wrapped = new r.e.c.n0(e);
        wrapped.f0 = this;
        throw wrapped;
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final r_2.b_2
        getDescriptor() {
      return Algorand.internal_static_TW_Algorand_Proto_SigningInput_descriptor;
    }

    @Override
    public r.e.c.k0.f
        internalGetFieldAccessorTable() {
      r.e.c.k0.f table = Algorand.internal_static_TW_Algorand_Proto_SigningInput_fieldAccessorTable;
      table.c(
          SigningInput.class, Builder.class);
      return table;
    }

    /**
     * In a built or parsed message, case 10 means messageOneof_ holds a TransactionPay, and case 0
     * leaves it null.
     */
    private int messageOneofCase_ = 0;
    private Object messageOneof_;
    /**
     * Maps the stored case number to a constant. forNumber returns null for any number other than
     * 10 or 0, and valueOf only forwards to forNumber.
     */
    public enum MessageOneofCase
        implements r.e.c.m0.c {
      TRANSACTION_PAY(10),
      MESSAGEONEOF_NOT_SET(0);
      private final int value;
      private MessageOneofCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static MessageOneofCase valueOf(int value) {
        return forNumber(value);
      }

      public static MessageOneofCase forNumber(int value) {
        switch (value) {
          case 10: return TRANSACTION_PAY;
          case 0: return MESSAGEONEOF_NOT_SET;
          default: return null;
        }
      }

      public int getNumber() {
        return this.value;
      }
    };

    /**
     * messageOneofCase_ is only ever set to 0 or 10 in this class, so forNumber never returns null
     * here.
     */
    public MessageOneofCase
        getMessageOneofCase() {
      return MessageOneofCase.forNumber(
          messageOneofCase_);
    }

    public static final int GENESIS_ID_FIELD_NUMBER = 1;
    /**
     * Stored as String or ByteString and swapped by the two getters below, as with
     * TransactionPay's address.
     */
    private volatile Object genesisId_;

    public String getGenesisId() {
      Object ref = genesisId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        genesisId_ = s;
        return s;
      }
    }

    public ByteString
        getGenesisIdBytes() {
      Object ref = genesisId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        genesisId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int GENESIS_HASH_FIELD_NUMBER = 2;
    /**
     * The three byte fields have no cached second form and are returned exactly as stored.
     */
    private ByteString genesisHash_;

    public ByteString getGenesisHash() {
      return genesisHash_;
    }

    public static final int NOTE_FIELD_NUMBER = 3;
    private ByteString note_;

    public ByteString getNote() {
      return note_;
    }

    public static final int PRIVATE_KEY_FIELD_NUMBER = 4;
    private ByteString privateKey_;

    public ByteString getPrivateKey() {
      return privateKey_;
    }

    public static final int TRANSACTION_PAY_FIELD_NUMBER = 10;

    /**
     * Presence is read from the case number, not from a null check on messageOneof_.
     */
    public boolean hasTransactionPay() {
      return messageOneofCase_ == 10;
    }

    /**
     * Never returns null. When the oneof is unset it returns the default TransactionPay, so
     * callers need hasTransactionPay to tell unset from an all-default payload.
     */
    public TransactionPay getTransactionPay() {
      if (messageOneofCase_ == 10) {
         return (TransactionPay) messageOneof_;
      }
      return TransactionPay.getDefaultInstance();
    }

    public TransactionPayOrBuilder getTransactionPayOrBuilder() {
      if (messageOneofCase_ == 10) {
         return (TransactionPay) messageOneof_;
      }
      return TransactionPay.getDefaultInstance();
    }

    /**
     * Uses the same -1/1/0 cache as TransactionPay; here too nothing can fail, so the result is
     * always true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(r.e.c.l output)
                        throws java.io.IOException {
      if (!getGenesisIdBytes().isEmpty()) {
        r.e.c.k0.writeString(output, 1, genesisId_);
      }
      if (!genesisHash_.isEmpty()) {
        output.O(2, genesisHash_);
      }
      if (!note_.isEmpty()) {
        output.O(3, note_);
      }
      if (!privateKey_.isEmpty()) {
        output.O(4, privateKey_);
      }
      if (messageOneofCase_ == 10) {
        output.X(10, (TransactionPay) messageOneof_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getGenesisIdBytes().isEmpty()) {
        size += r.e.c.k0.computeStringSize(1, genesisId_);
      }
      if (!genesisHash_.isEmpty()) {
        size += r.e.c.l
          .d(2, genesisHash_);
      }
      if (!note_.isEmpty()) {
        size += r.e.c.l
          .d(3, note_);
      }
      if (!privateKey_.isEmpty()) {
        size += r.e.c.l
          .d(4, privateKey_);
      }
      if (messageOneofCase_ == 10) {
        size += r.e.c.l
          .r(10, (TransactionPay) messageOneof_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof SigningInput)) {
        return super.equals(obj);
      }
      SigningInput other = (SigningInput) obj;

      if (!getGenesisId()
          .equals(other.getGenesisId())) return false;
      if (!getGenesisHash()
          .equals(other.getGenesisHash())) return false;
      if (!getNote()
          .equals(other.getNote())) return false;
      if (!getPrivateKey()
          .equals(other.getPrivateKey())) return false;
      if (!getMessageOneofCase().equals(other.getMessageOneofCase())) return false;
      switch (messageOneofCase_) {
        case 10:
          if (!getTransactionPay()
              .equals(other.getTransactionPay())) return false;
          break;
        case 0:
        default:
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + GENESIS_ID_FIELD_NUMBER;
      hash = (53 * hash) + getGenesisId().hashCode();
      hash = (37 * hash) + GENESIS_HASH_FIELD_NUMBER;
      hash = (53 * hash) + getGenesisHash().hashCode();
      hash = (37 * hash) + NOTE_FIELD_NUMBER;
      hash = (53 * hash) + getNote().hashCode();
      hash = (37 * hash) + PRIVATE_KEY_FIELD_NUMBER;
      hash = (53 * hash) + getPrivateKey().hashCode();
      switch (messageOneofCase_) {
        case 10:
          hash = (37 * hash) + TRANSACTION_PAY_FIELD_NUMBER;
          hash = (53 * hash) + getTransactionPay().hashCode();
          break;
        case 0:
        default:
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The same set of parse entry points as TransactionPay, all going through this class's PARSER.
     */
    public static SigningInput parseFrom(
        ByteString data)
        throws r.e.c.n0 {
      return PARSER.parseFrom(data);
    }
    public static SigningInput parseFrom(
        ByteString data,
        r.e.c.y_2 extensionRegistry)
        throws r.e.c.n0 {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SigningInput parseFrom(byte[] data)
        throws r.e.c.n0 {
      return PARSER.parseFrom(data);
    }
    public static SigningInput parseFrom(
        byte[] data,
        r.e.c.y_2 extensionRegistry)
        throws r.e.c.n0 {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SigningInput parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return r.e.c.k0
          .parseWithIOException(PARSER, input);
    }
    public static SigningInput parseFrom(
        java.io.InputStream input,
        r.e.c.y_2 extensionRegistry)
        throws java.io.IOException {
      return r.e.c.k0
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static SigningInput parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return r.e.c.k0
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static SigningInput parseDelimitedFrom(
        java.io.InputStream input,
        r.e.c.y_2 extensionRegistry)
        throws java.io.IOException {
      return r.e.c.k0
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static SigningInput parseFrom(
        r.e.c.j input)
        throws java.io.IOException {
      return r.e.c.k0
          .parseWithIOException(PARSER, input);
    }
    public static SigningInput parseFrom(
        r.e.c.j input,
        r.e.c.y_2 extensionRegistry)
        throws java.io.IOException {
      return r.e.c.k0
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static SigningInput parseFrom(java.nio.ByteBuffer data)
        throws r.e.c.n0 {
      return PARSER.parseFrom(data);
    }
    public static SigningInput parseFrom(
        java.nio.ByteBuffer data,
        r.e.c.y_2 extensionRegistry)
        throws r.e.c.n0 {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from an empty Builder because DEFAULT_INSTANCE takes the toBuilder branch that
      // skips merging.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SigningInput prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Merging a non-default message copies its non-empty fields and its oneof member into a new
      // Builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        k0.c parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    @Override
    public Object newInstance(k0.g unused) {
      return new SigningInput();
    }
    /**
     * Protobuf type {@code TW.Algorand.Proto.SigningInput}
     */
    public static final class Builder extends
        r.e.c.k0.b_2<Builder> implements
        SigningInputOrBuilder {
      public static final r_2.b_2
          getDescriptor() {
        return Algorand.internal_static_TW_Algorand_Proto_SigningInput_descriptor;
      }

      @Override
      public r.e.c.k0.f
          internalGetFieldAccessorTable() {
        r.e.c.k0.f table = Algorand.internal_static_TW_Algorand_Proto_SigningInput_fieldAccessorTable;
        table.c(
            SigningInput.class, Builder.class);
        return table;
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          k0.c parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Its if block is empty, so transactionPayBuilder_ is not created here; it appears only on
       * the first getTransactionPayFieldBuilder call.
       */
      private void maybeForceBuilderInitialization() {
        if (r.e.c.k0
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        genesisId_ = "";

        genesisHash_ = ByteString.EMPTY;

        note_ = ByteString.EMPTY;

        privateKey_ = ByteString.EMPTY;

        // Clearing the case and value unsets the oneof. transactionPayBuilder_ is not touched, but
        // with the case at 0 getTransactionPay returns the default instance.
        messageOneofCase_ = 0;
        messageOneof_ = null;
        return this;
      }

      @Override
      public r_2.b_2
          getDescriptorForType() {
        return Algorand.internal_static_TW_Algorand_Proto_SigningInput_descriptor;
      }

      @Override
      public SigningInput getDefaultInstanceForType() {
        return SigningInput.getDefaultInstance();
      }

      @Override
      public SigningInput build() {
        SigningInput result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public SigningInput buildPartial() {
        SigningInput result = new SigningInput(this);
        result.genesisId_ = genesisId_;
        result.genesisHash_ = genesisHash_;
        result.note_ = note_;
        result.privateKey_ = privateKey_;
        if (messageOneofCase_ == 10) {
          if (transactionPayBuilder_ == null) {
            result.messageOneof_ = messageOneof_;
          } else {
            result.messageOneof_ = transactionPayBuilder_.b();
          }
        }
        // The case is copied after the payload, so a built message never has case 10 without its
        // TransactionPay.
        result.messageOneofCase_ = messageOneofCase_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          r_2.g field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          r_2.g field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          r_2.k oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          r_2.g field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          r_2.g field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(r.e.c.e1 other) {
        if (other instanceof SigningInput) {
          return mergeFrom((SigningInput)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * The three byte fields are copied unless other's value is the ByteString.EMPTY object
       * itself, because the test uses != rather than isEmpty. The genesis id is copied only when
       * non-empty.
       */
      public Builder mergeFrom(SigningInput other) {
        if (other == SigningInput.getDefaultInstance()) return this;
        if (!other.getGenesisId().isEmpty()) {
          genesisId_ = other.genesisId_;
          onChanged();
        }
        if (other.getGenesisHash() != ByteString.EMPTY) {
          setGenesisHash(other.getGenesisHash());
        }
        if (other.getNote() != ByteString.EMPTY) {
          setNote(other.getNote());
        }
        if (other.getPrivateKey() != ByteString.EMPTY) {
          setPrivateKey(other.getPrivateKey());
        }
        // A set TransactionPay in other is merged into this builder's member rather than replacing
        // it. MESSAGEONEOF_NOT_SET leaves this builder's oneof as it is.
        switch (other.getMessageOneofCase()) {
          case TRANSACTION_PAY: {
            mergeTransactionPay(other.getTransactionPay());
            break;
          }
          case MESSAGEONEOF_NOT_SET: {
            break;
          }
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          r.e.c.j input,
          r.e.c.y_2 extensionRegistry)
          throws java.io.IOException {
        SigningInput parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (r.e.c.n0 e) {
          parsedMessage = (SigningInput) e.f0;
          throw e.k();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The builder's own oneof state. Case 10 does not mean messageOneof_ is filled, because
       * getTransactionPayFieldBuilder moves the value into transactionPayBuilder_ and sets
       * messageOneof_ to null.
       */
      private int messageOneofCase_ = 0;
      private Object messageOneof_;
      public MessageOneofCase
          getMessageOneofCase() {
        return MessageOneofCase.forNumber(
            messageOneofCase_);
      }

      /**
       * Sets the case to 0 and drops messageOneof_, but leaves transactionPayBuilder_ in place.
       */
      public Builder clearMessageOneof() {
        messageOneofCase_ = 0;
        messageOneof_ = null;
        onChanged();
        return this;
      }


      private Object genesisId_ = "";

      public String getGenesisId() {
        Object ref = genesisId_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          genesisId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString
          getGenesisIdBytes() {
        Object ref = genesisId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          genesisId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Null is rejected; the stored String is encoded to bytes only when getGenesisIdBytes or a
       * write needs it.
       */
      public Builder setGenesisId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        genesisId_ = value;
        onChanged();
        return this;
      }

      public Builder clearGenesisId() {
        
        genesisId_ = getDefaultInstance().getGenesisId();
        onChanged();
        return this;
      }

      /**
       * Rejects null and calls checkByteStringIsUtf8 before storing, so if that check throws, the
       * previous genesis id stays.
       */
      public Builder setGenesisIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        genesisId_ = value;
        onChanged();
        return this;
      }

      private ByteString genesisHash_ = ByteString.EMPTY;

      public ByteString getGenesisHash() {
        return genesisHash_;
      }

      /**
       * Null is rejected. An empty value is stored, but writeTo then leaves field 2 out.
       */
      public Builder setGenesisHash(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        genesisHash_ = value;
        onChanged();
        return this;
      }

      public Builder clearGenesisHash() {
        
        genesisHash_ = getDefaultInstance().getGenesisHash();
        onChanged();
        return this;
      }

      private ByteString note_ = ByteString.EMPTY;

      public ByteString getNote() {
        return note_;
      }

      /**
       * Null is rejected; an empty note is left out of the output like the other empty byte
       * fields.
       */
      public Builder setNote(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        note_ = value;
        onChanged();
        return this;
      }

      public Builder clearNote() {
        
        note_ = getDefaultInstance().getNote();
        onChanged();
        return this;
      }

      private ByteString privateKey_ = ByteString.EMPTY;

      public ByteString getPrivateKey() {
        return privateKey_;
      }

      /**
       * Null is rejected; the bytes are stored exactly as given and copied into each message
       * built.
       */
      public Builder setPrivateKey(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        privateKey_ = value;
        onChanged();
        return this;
      }

      public Builder clearPrivateKey() {
        
        // Resets to the default instance's value, the same empty value clear sets.
        privateKey_ = getDefaultInstance().getPrivateKey();
        onChanged();
        return this;
      }

      /**
       * Null until getTransactionPayFieldBuilder first runs. From then on, the oneof accessors
       * read and write the TransactionPay through this object instead of messageOneof_.
       */
      private f2<
          TransactionPay, TransactionPay.Builder, TransactionPayOrBuilder> transactionPayBuilder_;

      public boolean hasTransactionPay() {
        return messageOneofCase_ == 10;
      }

      public TransactionPay getTransactionPay() {
        // Returns the stored value or the nested builder's e() when the case is 10, and the
        // default TransactionPay otherwise, so the result is never null.
        if (transactionPayBuilder_ == null) {
          if (messageOneofCase_ == 10) {
            return (TransactionPay) messageOneof_;
          }
          return TransactionPay.getDefaultInstance();
        } else {
          if (messageOneofCase_ == 10) {
            return transactionPayBuilder_.e();
          }
          return TransactionPay.getDefaultInstance();
        }
      }

      /**
       * Selects the TransactionPay member whatever was set before, and since the oneof has only
       * this member the result is a plain replacement. The null check and onChanged run only when
       * no nested builder exists; otherwise the value goes to transactionPayBuilder_.i.
       */
      public Builder setTransactionPay(TransactionPay value) {
        if (transactionPayBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          messageOneof_ = value;
          onChanged();
        } else {
          transactionPayBuilder_.i(value);
        }
        messageOneofCase_ = 10;
        return this;
      }

      /**
       * Calls build on the given builder, so its current contents are captured. Later changes to
       * builderForValue do not reach this SigningInput builder.
       */
      public Builder setTransactionPay(
          TransactionPay.Builder builderForValue) {
        if (transactionPayBuilder_ == null) {
          messageOneof_ = builderForValue.build();
          onChanged();
        } else {
          transactionPayBuilder_.i(builderForValue.build());
        }
        messageOneofCase_ = 10;
        return this;
      }

      public Builder mergeTransactionPay(TransactionPay value) {
        // When no nested builder exists and a non-default TransactionPay is already set, the two
        // are merged field by field. For example, an existing fee 5 merged with a value carrying
        // amount 7 gives fee 5 and amount 7. Otherwise value simply becomes the member.
        if (transactionPayBuilder_ == null) {
          if (messageOneofCase_ == 10 &&
              messageOneof_ != TransactionPay.getDefaultInstance()) {
            messageOneof_ = TransactionPay.newBuilder((TransactionPay) messageOneof_)
                .mergeFrom(value).buildPartial();
          } else {
            messageOneof_ = value;
          }
          onChanged();
        } else {
          if (messageOneofCase_ == 10) {
            transactionPayBuilder_.g(value);
          }
          transactionPayBuilder_.i(value);
        }
        messageOneofCase_ = 10;
        return this;
      }

      public Builder clearTransactionPay() {
        // Without a nested builder, this does nothing unless the case is 10, and onChanged is then
        // not called. With a nested builder, transactionPayBuilder_.c() is called whatever the
        // case.
        if (transactionPayBuilder_ == null) {
          if (messageOneofCase_ == 10) {
            messageOneofCase_ = 0;
            messageOneof_ = null;
            onChanged();
          }
        } else {
          if (messageOneofCase_ == 10) {
            messageOneofCase_ = 0;
            messageOneof_ = null;
          }
          transactionPayBuilder_.c();
        }
        return this;
      }

      /**
       * Goes through getTransactionPayFieldBuilder, which sets the case to 10. Calling this alone
       * therefore makes hasTransactionPay true, starting from the default TransactionPay.
       */
      public TransactionPay.Builder getTransactionPayBuilder() {
        return getTransactionPayFieldBuilder().d();
      }

      public TransactionPayOrBuilder getTransactionPayOrBuilder() {
        // Reads through the nested builder's f() only when both the case is 10 and the builder
        // exists; otherwise it falls back to messageOneof_ or the default instance.
        if ((messageOneofCase_ == 10) && (transactionPayBuilder_ != null)) {
          return transactionPayBuilder_.f();
        } else {
          if (messageOneofCase_ == 10) {
             return (TransactionPay) messageOneof_;
          }
          return TransactionPay.getDefaultInstance();
        }
      }

      // Lazily moves the oneof value into a nested field builder and selects the transaction pay case.
      private f2<
          TransactionPay, TransactionPay.Builder, TransactionPayOrBuilder> 
          getTransactionPayFieldBuilder() {
        if (transactionPayBuilder_ == null) {
          // If the oneof is unset, the default TransactionPay is stored first so the nested
          // builder below starts from a valid value and not from null.
          if (!(messageOneofCase_ == 10)) {
            messageOneof_ = TransactionPay.getDefaultInstance();
          }
          transactionPayBuilder_ = new f2<
              TransactionPay, TransactionPay.Builder, TransactionPayOrBuilder>(
                  (TransactionPay) messageOneof_,
                  getParentForChildren(),
                  isClean());
          // After the hand-off, transactionPayBuilder_ owns the value, and buildPartial and the
          // getters read from it rather than from messageOneof_.
          messageOneof_ = null;
        }
        // Runs on every call, even when the nested builder already existed, so asking for the
        // field builder always selects the TransactionPay member.
        messageOneofCase_ = 10;
        onChanged();;
        return transactionPayBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
          final r.e.c.p2 unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final r.e.c.p2 unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * The all-default SigningInput with the oneof unset. newBuilder, toBuilder and mergeFrom
     * recognise it by identity.
     */
    private static final SigningInput DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SigningInput();
    }

    public static SigningInput getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every static parse method of SigningInput reaches the input through this parser, which only
     * runs the private parsing constructor.
     */
    private static final v1<SigningInput>
        PARSER = new r.e.c.c<SigningInput>() {
      @Override
      public SigningInput parsePartialFrom(
          r.e.c.j input,
          r.e.c.y_2 extensionRegistry)
          throws r.e.c.n0 {
        return new SigningInput(input, extensionRegistry);
      }
    };

    public static v1<SigningInput> parser() {
      return PARSER;
    }

    @Override
    public v1<SigningInput> getParserForType() {
      return PARSER;
    }

    @Override
    public SigningInput getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by SigningOutput and its Builder; its only field accessor is getEncoded.
   */
  public interface SigningOutputOrBuilder extends
      j1 {

    ByteString getEncoded();

    List<String> findInitializationErrors();

    @Override
    Map<r_2.g, Object> getAllFields();

    @Override
    e1 getDefaultInstanceForType();

    @Override
    r_2.b_2 getDescriptorForType();

    @Override
    Object getField(r_2.g field);

    String getInitializationErrorString();

    r_2.g getOneofFieldDescriptor(r_2.k oneof);

    Object getRepeatedField(r_2.g field, int index);

    int getRepeatedFieldCount(r_2.g field);

    @Override
    p2 getUnknownFields();

    @Override
    boolean hasField(r_2.g field);

    boolean hasOneof(r_2.k oneof);

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code TW.Algorand.Proto.SigningOutput}
   */
  public static final class SigningOutput extends
      r.e.c.k0 implements
      SigningOutputOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use SigningOutput.newBuilder() to construct.
    private SigningOutput(r.e.c.k0.b_2<?> builder) {
      super(builder);
    }
    private SigningOutput() {
      encoded_ = ByteString.EMPTY;
    }

    @Override
    public final r.e.c.p2
    getUnknownFields() {
      return this.unknownFields;
    }
    private SigningOutput(
        r.e.c.j input,
        r.e.c.y_2 extensionRegistry)
        throws r.e.c.n0 {
      // Tag 10 is field 1 as length-delimited data (1*8+2), read here as bytes rather than a
      // string. All other tags go to parseUnknownField.
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      r.e.c.p2.b_2 unknownFields =
          r.e.c.p2.b();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.G();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {

              // A repeated field 1 keeps only its last value.
              encoded_ = input.n();
              break;
            }
          }
        }
      } catch (r.e.c.n0 e) {
        e.f0 = this;
        throw e;
      } catch (java.io.IOException e) {
        r.e.c.n0 wrapped = new r.e.c.n0(e);
        wrapped.f0 = this;
        throw wrapped;
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final r_2.b_2
        getDescriptor() {
      return Algorand.internal_static_TW_Algorand_Proto_SigningOutput_descriptor;
    }

    @Override
    public r.e.c.k0.f
        internalGetFieldAccessorTable() {
      r.e.c.k0.f table = Algorand.internal_static_TW_Algorand_Proto_SigningOutput_fieldAccessorTable;
      table.c(
          SigningOutput.class, Builder.class);
      return table;
    }

    public static final int ENCODED_FIELD_NUMBER = 1;
    private ByteString encoded_;

    public ByteString getEncoded() {
      return encoded_;
    }

    /**
     * Cached the same way as in the other messages; with nothing that can fail, it always returns
     * true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(r.e.c.l output)
                        throws java.io.IOException {
      if (!encoded_.isEmpty()) {
        output.O(1, encoded_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!encoded_.isEmpty()) {
        size += r.e.c.l
          .d(1, encoded_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof SigningOutput)) {
        return super.equals(obj);
      }
      SigningOutput other = (SigningOutput) obj;

      if (!getEncoded()
          .equals(other.getEncoded())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + ENCODED_FIELD_NUMBER;
      hash = (53 * hash) + getEncoded().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The same parse entry points as the other messages, all going through this class's PARSER.
     */
    public static SigningOutput parseFrom(
        ByteString data)
        throws r.e.c.n0 {
      return PARSER.parseFrom(data);
    }
    public static SigningOutput parseFrom(
        ByteString data,
        r.e.c.y_2 extensionRegistry)
        throws r.e.c.n0 {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SigningOutput parseFrom(byte[] data)
        throws r.e.c.n0 {
      return PARSER.parseFrom(data);
    }
    public static SigningOutput parseFrom(
        byte[] data,
        r.e.c.y_2 extensionRegistry)
        throws r.e.c.n0 {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SigningOutput parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return r.e.c.k0
          .parseWithIOException(PARSER, input);
    }
    public static SigningOutput parseFrom(
        java.io.InputStream input,
        r.e.c.y_2 extensionRegistry)
        throws java.io.IOException {
      return r.e.c.k0
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static SigningOutput parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return r.e.c.k0
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static SigningOutput parseDelimitedFrom(
        java.io.InputStream input,
        r.e.c.y_2 extensionRegistry)
        throws java.io.IOException {
      return r.e.c.k0
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static SigningOutput parseFrom(
        r.e.c.j input)
        throws java.io.IOException {
      return r.e.c.k0
          .parseWithIOException(PARSER, input);
    }
    public static SigningOutput parseFrom(
        r.e.c.j input,
        r.e.c.y_2 extensionRegistry)
        throws java.io.IOException {
      return r.e.c.k0
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static SigningOutput parseFrom(java.nio.ByteBuffer data)
        throws r.e.c.n0 {
      return PARSER.parseFrom(data);
    }
    public static SigningOutput parseFrom(
        java.nio.ByteBuffer data,
        r.e.c.y_2 extensionRegistry)
        throws r.e.c.n0 {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Gives an empty Builder, because DEFAULT_INSTANCE takes toBuilder's no-merge branch.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SigningOutput prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        k0.c parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    @Override
    public Object newInstance(k0.g unused) {
      return new SigningOutput();
    }
    /**
     * Protobuf type {@code TW.Algorand.Proto.SigningOutput}
     */
    public static final class Builder extends
        r.e.c.k0.b_2<Builder> implements
        SigningOutputOrBuilder {
      public static final r_2.b_2
          getDescriptor() {
        return Algorand.internal_static_TW_Algorand_Proto_SigningOutput_descriptor;
      }

      @Override
      public r.e.c.k0.f
          internalGetFieldAccessorTable() {
        r.e.c.k0.f table = Algorand.internal_static_TW_Algorand_Proto_SigningOutput_fieldAccessorTable;
        table.c(
            SigningOutput.class, Builder.class);
        return table;
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          k0.c parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (r.e.c.k0
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        encoded_ = ByteString.EMPTY;

        return this;
      }

      @Override
      public r_2.b_2
          getDescriptorForType() {
        return Algorand.internal_static_TW_Algorand_Proto_SigningOutput_descriptor;
      }

      @Override
      public SigningOutput getDefaultInstanceForType() {
        return SigningOutput.getDefaultInstance();
      }

      @Override
      public SigningOutput build() {
        SigningOutput result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public SigningOutput buildPartial() {
        SigningOutput result = new SigningOutput(this);
        result.encoded_ = encoded_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          r_2.g field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          r_2.g field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          r_2.k oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          r_2.g field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          r_2.g field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(r.e.c.e1 other) {
        if (other instanceof SigningOutput) {
          return mergeFrom((SigningOutput)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * encoded is copied unless other's value is the ByteString.EMPTY object itself; unknown
       * fields are merged either way.
       */
      public Builder mergeFrom(SigningOutput other) {
        if (other == SigningOutput.getDefaultInstance()) return this;
        if (other.getEncoded() != ByteString.EMPTY) {
          setEncoded(other.getEncoded());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          r.e.c.j input,
          r.e.c.y_2 extensionRegistry)
          throws java.io.IOException {
        SigningOutput parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (r.e.c.n0 e) {
          parsedMessage = (SigningOutput) e.f0;
          throw e.k();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private ByteString encoded_ = ByteString.EMPTY;

      public ByteString getEncoded() {
        return encoded_;
      }

      /**
       * Null is rejected; an empty value is stored but leaves field 1 out of the output.
       */
      public Builder setEncoded(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        encoded_ = value;
        onChanged();
        return this;
      }

      public Builder clearEncoded() {
        
        // Resets to the default instance's encoded value, the same value clear sets.
        encoded_ = getDefaultInstance().getEncoded();
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final r.e.c.p2 unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final r.e.c.p2 unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * The shared all-default SigningOutput, compared by identity in toBuilder and mergeFrom.
     */
    private static final SigningOutput DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SigningOutput();
    }

    public static SigningOutput getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The only path from input to a SigningOutput: parsePartialFrom runs the private parsing
     * constructor.
     */
    private static final v1<SigningOutput>
        PARSER = new r.e.c.c<SigningOutput>() {
      @Override
      public SigningOutput parsePartialFrom(
          r.e.c.j input,
          r.e.c.y_2 extensionRegistry)
          throws r.e.c.n0 {
        return new SigningOutput(input, extensionRegistry);
      }
    };

    public static v1<SigningOutput> parser() {
      return PARSER;
    }

    @Override
    public v1<SigningOutput> getParserForType() {
      return PARSER;
    }

    @Override
    public SigningOutput getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Assigned only in the static block at the end of this class. Each message's getDescriptor,
   * getDescriptorForType and internalGetFieldAccessorTable return these shared objects.
   */
  private static final r_2.b_2
    internal_static_TW_Algorand_Proto_TransactionPay_descriptor;
  private static final 
    r.e.c.k0.f
      internal_static_TW_Algorand_Proto_TransactionPay_fieldAccessorTable;
  private static final r_2.b_2
    internal_static_TW_Algorand_Proto_SigningInput_descriptor;
  private static final 
    r.e.c.k0.f
      internal_static_TW_Algorand_Proto_SigningInput_fieldAccessorTable;
  private static final r_2.b_2
    internal_static_TW_Algorand_Proto_SigningOutput_descriptor;
  private static final 
    r.e.c.k0.f
      internal_static_TW_Algorand_Proto_SigningOutput_fieldAccessorTable;

  public static r_2.h
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final but assigned once, in the static block below; getDescriptor returns it.
   */
  private static  r_2.h
      descriptor;
  // Builds the file descriptor, then the descriptor and reflection table of each message type.
  static {
    String[] descriptorData = {
      ""
    };
    // descriptor is the result of s, given descriptorData and an empty r_2.h array. Each message
    // descriptor is then taken from its p() list by position 0, 1 and 2, and that order ties each
    // nested class to its descriptor.
    descriptor = r_2.h
      .s(descriptorData,
        new r_2.h[] {
        });
    internal_static_TW_Algorand_Proto_TransactionPay_descriptor =
      (r_2.b_2)
        getDescriptor().p().get(0);
    // The five names follow TransactionPay's field numbers 1 to 5 and are passed with its
    // descriptor to build the shared accessor table.
    internal_static_TW_Algorand_Proto_TransactionPay_fieldAccessorTable = new
      r.e.c.k0.f(
        internal_static_TW_Algorand_Proto_TransactionPay_descriptor,
        new String[] { "ToAddress", "Fee", "Amount", "FirstRound", "LastRound", });
    internal_static_TW_Algorand_Proto_SigningInput_descriptor =
      (r_2.b_2)
        getDescriptor().p().get(1);
    // The four plain fields and TransactionPay are listed first, then MessageOneof for the oneof
    // that holds TransactionPay.
    internal_static_TW_Algorand_Proto_SigningInput_fieldAccessorTable = new
      r.e.c.k0.f(
        internal_static_TW_Algorand_Proto_SigningInput_descriptor,
        new String[] { "GenesisId", "GenesisHash", "Note", "PrivateKey", "TransactionPay", "MessageOneof", });
    internal_static_TW_Algorand_Proto_SigningOutput_descriptor =
      (r_2.b_2)
        getDescriptor().p().get(2);
    // SigningOutput's table lists its only field, Encoded.
    internal_static_TW_Algorand_Proto_SigningOutput_fieldAccessorTable = new
      r.e.c.k0.f(
        internal_static_TW_Algorand_Proto_SigningOutput_descriptor,
        new String[] { "Encoded", });
  }
}
