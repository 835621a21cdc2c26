/*
 * Binder dispatcher that reads a call's arguments from the parcel in a fixed order, chosen by
 * transaction code, and forwards them to MeasurementServiceImpl. It casts this to that class, so
 * only a MeasurementServiceImpl subclass can dispatch without a ClassCastException. Each handled
 * case calls ParcelCodec.checkEnd after its last argument and before the service method, then
 * writes the no-exception header to the reply before any result. Codes 7 and 13 do part of the
 * work inline: 7 runs a user-property query on the worker and waits for it, while 13 validates a
 * conditional property and posts it to the worker.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.common.Validator;
import app.core.BinderStub;
import app.core.ParcelCodec;

public abstract class MeasurementServiceStub extends BinderStub implements MeasurementServiceInterface {
    public MeasurementServiceStub() {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final boolean dispatch(int code, Parcel parcel, Parcel reply) {
        boolean internalIncluded;
        List properties;
        switch (code) {
            case 1: {
                // Reads follow the order in which the caller wrote the arguments, event first and
                // metadata second; swapping the reads would parse one as the other.
                EventParcel eventParcel = ParcelCodec.readTyped(parcel, EventParcel.CREATOR);
                AppMetadata metadata = ParcelCodec.readTyped(parcel, AppMetadata.CREATOR);
                ParcelCodec.checkEnd(parcel);
                ((MeasurementServiceImpl) this).logEvent(eventParcel, metadata);
                reply.writeNoException();
                return true;
            }
            case 2: {
                UserAttributeParcel userAttributeParcel = ParcelCodec.readTyped(parcel, UserAttributeParcel.CREATOR);
                AppMetadata metadata = ParcelCodec.readTyped(parcel, AppMetadata.CREATOR);
                ParcelCodec.checkEnd(parcel);
                ((MeasurementServiceImpl) this).setUserProperty(userAttributeParcel, metadata);
                reply.writeNoException();
                return true;
            }
            case 4: {
                AppMetadata metadata = ParcelCodec.readTyped(parcel, AppMetadata.CREATOR);
                ParcelCodec.checkEnd(parcel);
                ((MeasurementServiceImpl) this).registerApp(metadata);
                reply.writeNoException();
                return true;
            }
            case 5: {
                EventParcel eventParcel = ParcelCodec.readTyped(parcel, EventParcel.CREATOR);
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                ParcelCodec.checkEnd(parcel);
                ((MeasurementServiceImpl) this).logEventFor(eventParcel, firstText, secondText);
                reply.writeNoException();
                return true;
            }
            case 6: {
                AppMetadata metadata = ParcelCodec.readTyped(parcel, AppMetadata.CREATOR);
                ParcelCodec.checkEnd(parcel);
                ((MeasurementServiceImpl) this).refreshApp(metadata);
                reply.writeNoException();
                return true;
            }
            case 7: {
                AppMetadata metadata = ParcelCodec.readTyped(parcel, AppMetadata.CREATOR);
                // The reserved-names flag arrives as an int, so any nonzero value means true.
                boolean includeReserved = parcel.readInt() != 0;
                ParcelCodec.checkEnd(parcel);
                MeasurementServiceImpl measurementServiceImpl = (MeasurementServiceImpl) this;
                measurementServiceImpl.checkAppMetadata(metadata);
                String appId = metadata.appId;
                Validator.checkNotNull(appId);
                AppMeasurementContext appMeasurementContext = measurementServiceImpl.core;
                try {
                    // The query runs on the worker, and get() blocks this binder thread until the
                    // record list is ready.
                    List records = (List) appMeasurementContext.worker().submit(new UserPropertiesQuery(measurementServiceImpl, appId)).get();
                    ArrayList arrayList = new ArrayList(records.size());
                    Iterator it = records.iterator();
                    while (it.hasNext()) {
                        UserPropertyRecord record = (UserPropertyRecord) it.next();
                        // Reserved names are dropped unless includeReserved is set. For example,
                        // with includeReserved false and two records of which one has a reserved
                        // name, the reply holds one UserAttributeParcel.
                        if (includeReserved || !EventManager.isReservedName(record.name)) {
                            arrayList.add(new UserAttributeParcel(record));
                        }
                    }
                    properties = arrayList;
                } catch (InterruptedException | ExecutionException e) {
                    appMeasurementContext.log().errors.writeWithArgs(MeasurementLog.safeAppId(metadata.appId), "Failed to get user properties. appId", e);
                    properties = null;
                }
                reply.writeNoException();
                reply.writeTypedList(properties);
                return true;
            }
            case 9: {
                EventParcel eventParcel = ParcelCodec.readTyped(parcel, EventParcel.CREATOR);
                String firstText = parcel.readString();
                ParcelCodec.checkEnd(parcel);
                byte[] bytes = ((MeasurementServiceImpl) this).encodeEvent(eventParcel, firstText);
                reply.writeNoException();
                reply.writeByteArray(bytes);
                return true;
            }
            case 10: {
                // Screen calls take a long followed by three strings and read no metadata.
                long readLong = parcel.readLong();
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                ParcelCodec.checkEnd(parcel);
                ((MeasurementServiceImpl) this).recordScreen(readLong, firstText, secondText, thirdText);
                reply.writeNoException();
                return true;
            }
            case 11: {
                AppMetadata metadata = ParcelCodec.readTyped(parcel, AppMetadata.CREATOR);
                ParcelCodec.checkEnd(parcel);
                String instanceId = ((MeasurementServiceImpl) this).appInstanceId(metadata);
                reply.writeNoException();
                reply.writeString(instanceId);
                return true;
            }
            case 12: {
                ConditionalUserProperty conditionalUserProperty = ParcelCodec.readTyped(parcel, ConditionalUserProperty.CREATOR);
                AppMetadata metadata = ParcelCodec.readTyped(parcel, AppMetadata.CREATOR);
                ParcelCodec.checkEnd(parcel);
                ((MeasurementServiceImpl) this).setConditionalProperty(conditionalUserProperty, metadata);
                reply.writeNoException();
                return true;
            }
            case 13: {
                ConditionalUserProperty conditionalUserProperty = ParcelCodec.readTyped(parcel, ConditionalUserProperty.CREATOR);
                ParcelCodec.checkEnd(parcel);
                MeasurementServiceImpl measurementServiceImpl = (MeasurementServiceImpl) this;
                // The property, its attribute and a non-empty app id are checked in that order,
                // then checkCaller checks the app id with true as its second argument. All of this
                // runs on the binder thread before anything is posted.
                Validator.checkNotNull(conditionalUserProperty);
                Validator.checkNotNull(conditionalUserProperty.attribute);
                Validator.checkNotEmpty(conditionalUserProperty.appId);
                measurementServiceImpl.checkCaller(conditionalUserProperty.appId, true);
                // The worker receives a new ConditionalUserProperty built from the received one,
                // and the reply is written without waiting for the worker to run.
                ConditionalUserProperty propertyCopy = new ConditionalUserProperty(conditionalUserProperty);
                measurementServiceImpl.runOnWorker(new UserPropertyRunnable(measurementServiceImpl, propertyCopy));
                reply.writeNoException();
                return true;
            }
            case 14: {
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                ClassLoader classLoader = ParcelCodec.classLoader;
                // Here the internal flag sits between the two strings and the metadata, so the
                // caller must write them in that order.
                boolean withInternal = parcel.readInt() != 0;
                AppMetadata metadata = ParcelCodec.readTyped(parcel, AppMetadata.CREATOR);
                ParcelCodec.checkEnd(parcel);
                List results = ((MeasurementServiceImpl) this).userProperties(firstText, secondText, withInternal, metadata);
                reply.writeNoException();
                reply.writeTypedList(results);
                return true;
            }
            case 15: {
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                ClassLoader classLoader = ParcelCodec.classLoader;
                // For this code the flag comes last, after three strings, and no metadata is read.
                internalIncluded = parcel.readInt() != 0;
                ParcelCodec.checkEnd(parcel);
                List results = ((MeasurementServiceImpl) this).userPropertiesFor(firstText, secondText, thirdText, internalIncluded);
                reply.writeNoException();
                reply.writeTypedList(results);
                return true;
            }
            case 16: {
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                AppMetadata metadata = ParcelCodec.readTyped(parcel, AppMetadata.CREATOR);
                ParcelCodec.checkEnd(parcel);
                List results = ((MeasurementServiceImpl) this).conditionalProperties(firstText, secondText, metadata);
                reply.writeNoException();
                reply.writeTypedList(results);
                return true;
            }
            case 17: {
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                ParcelCodec.checkEnd(parcel);
                List results = ((MeasurementServiceImpl) this).conditionalPropertiesFor(firstText, secondText, thirdText);
                reply.writeNoException();
                reply.writeTypedList(results);
                return true;
            }
            case 18: {
                AppMetadata metadata = ParcelCodec.readTyped(parcel, AppMetadata.CREATOR);
                ParcelCodec.checkEnd(parcel);
                ((MeasurementServiceImpl) this).resetApp(metadata);
                reply.writeNoException();
                return true;
            }
            case 19: {
                Bundle bundle = ParcelCodec.readTyped(parcel, Bundle.CREATOR);
                AppMetadata metadata = ParcelCodec.readTyped(parcel, AppMetadata.CREATOR);
                ParcelCodec.checkEnd(parcel);
                ((MeasurementServiceImpl) this).setDefaultParams(bundle, metadata);
                reply.writeNoException();
                return true;
            }
            case 20: {
                AppMetadata metadata = ParcelCodec.readTyped(parcel, AppMetadata.CREATOR);
                ParcelCodec.checkEnd(parcel);
                ((MeasurementServiceImpl) this).updateApp(metadata);
                reply.writeNoException();
                return true;
            }
            case 21: {
                AppMetadata metadata = ParcelCodec.readTyped(parcel, AppMetadata.CREATOR);
                ParcelCodec.checkEnd(parcel);
                EventBundle eventBundle = ((MeasurementServiceImpl) this).eventBundle(metadata);
                reply.writeNoException();
                // A leading int marks presence: 0 for a null bundle, or 1 followed by the bundle's
                // own fields written with flag 1.
                if (eventBundle == null) {
                    reply.writeInt(0);
                } else {
                    reply.writeInt(1);
                    eventBundle.writeToParcel(reply, 1);
                }
                return true;
            }
            case 24: {
                AppMetadata metadata = ParcelCodec.readTyped(parcel, AppMetadata.CREATOR);
                // This code reads the metadata before the bundle, the reverse of code 19.
                Bundle bundle = ParcelCodec.readTyped(parcel, Bundle.CREATOR);
                ParcelCodec.checkEnd(parcel);
                List results = ((MeasurementServiceImpl) this).queryRecords(bundle, metadata);
                reply.writeNoException();
                reply.writeTypedList(results);
                return true;
            }
            default: 
                return false;
        }
    }
}
