/*
 * Produces random fake chat data: users, message strings and whole conversations. Generator draws
 * three Users when it is built, and each generateConversation call pairs one of them with a text
 * from Message.generateMessage for every entry. A User is picked from three parallel static arrays
 * by one shared index, and it can be passed between Android components because User implements
 * Parcelable. Each method creates its own unseeded Random, so results cannot be reproduced from
 * one run to the next.
 */
package com.gardatra.common.utlis;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SampleData {

    /**
     * A User does not change after construction: its fields are set only by the private
     * constructor from the static arrays, or by the Parcel constructor, and there are no setters.
     */
    public static final class User implements Parcelable {

        /**
         * ids, names and avatars are parallel arrays, so the entries at one index describe the
         * same user, and each avatar URL ends in the id at that index. All three hold 31 entries.
         * generateUser draws its index from ids.length only, so growing one array without the
         * others would leave entries unreachable or throw ArrayIndexOutOfBoundsException.
         */
        private static final String[] ids = {
                "158023",
                "20801",
                "190871",
                "193080",
                "192985",
                "183277",
                "177003",
                "176580",
                "155862",
                "200389",
                "188545",
                "182521",
                "182493",
                "168542",
                "215914",
                "211110",
                "202126",
                "194765",
                "192448",
                "192119",
                "189511",
                "179813",
                "167495",
                "153079",
                "138956",
                "231747",
                "209331",
                "200145",
                "198710",
                "198219",
                "197781",
        };

        /**
         * Display names in the same order as ids; some letters are written as Unicode escapes.
         */
        private static final String[] names = new String[]{
                "L. Messi",
                "Cristiano Ronaldo",
                "Neymar Jr",
                "De Gea",
                "K. De Bruyne",
                "E. Hazard",
                "L. Modri\u0107",
                "L. Su\u00e1rez",
                "Sergio Ramos",
                "J. Oblak",
                "R. Lewandowski",
                "T. Kroos",
                "D. God\u00edn",
                "David Silva",
                "N. Kant\u00e9",
                "P. Dybala",
                "H. Kane",
                "A. Griezmann",
                "M. ter Stegen",
                "T. Courtois",
                "Sergio Busquets",
                "E. Cavani",
                "M. Neuer",
                "S. Ag\u00fcero",
                "G. Chiellini",
                "K. Mbapp\u00e9",
                "M. Salah",
                "Casemiro",
                "J. Rodr\u00edguez",
                "L. Insigne",
                "Isco",
        };

        /**
         * Image URLs, one per id, each built from the id at the same index.
         */
        private static final String[] avatars = {
                "https://cdn.sofifa.org/players/4/19/158023.png",
                "https://cdn.sofifa.org/players/4/19/20801.png",
                "https://cdn.sofifa.org/players/4/19/190871.png",
                "https://cdn.sofifa.org/players/4/19/193080.png",
                "https://cdn.sofifa.org/players/4/19/192985.png",
                "https://cdn.sofifa.org/players/4/19/183277.png",
                "https://cdn.sofifa.org/players/4/19/177003.png",
                "https://cdn.sofifa.org/players/4/19/176580.png",
                "https://cdn.sofifa.org/players/4/19/155862.png",
                "https://cdn.sofifa.org/players/4/19/200389.png",
                "https://cdn.sofifa.org/players/4/19/188545.png",
                "https://cdn.sofifa.org/players/4/19/182521.png",
                "https://cdn.sofifa.org/players/4/19/182493.png",
                "https://cdn.sofifa.org/players/4/19/168542.png",
                "https://cdn.sofifa.org/players/4/19/215914.png",
                "https://cdn.sofifa.org/players/4/19/211110.png",
                "https://cdn.sofifa.org/players/4/19/202126.png",
                "https://cdn.sofifa.org/players/4/19/194765.png",
                "https://cdn.sofifa.org/players/4/19/192448.png",
                "https://cdn.sofifa.org/players/4/19/192119.png",
                "https://cdn.sofifa.org/players/4/19/189511.png",
                "https://cdn.sofifa.org/players/4/19/179813.png",
                "https://cdn.sofifa.org/players/4/19/167495.png",
                "https://cdn.sofifa.org/players/4/19/153079.png",
                "https://cdn.sofifa.org/players/4/19/138956.png",
                "https://cdn.sofifa.org/players/4/19/231747.png",
                "https://cdn.sofifa.org/players/4/19/209331.png",
                "https://cdn.sofifa.org/players/4/19/200145.png",
                "https://cdn.sofifa.org/players/4/19/198710.png",
                "https://cdn.sofifa.org/players/4/19/198219.png",
                "https://cdn.sofifa.org/players/4/19/197781.png",
        };


        private String id;
        private String name;
        private String avatar;

        /**
         * Private, so outside code can get a User only from generateUser or from a Parcel.
         */
        private User(String id, String name, String avatar) {
            this.id = id;
            this.name = name;
            this.avatar = avatar;
        }

        /**
         * Picks one index in [0, ids.length) and reads all three arrays at it, so the id, name and
         * avatar always belong together; index 2, for example, yields the third entry of each
         * array. Each call draws on its own, so two calls can return equal users.
         */
        public static User generateUser() {
            Random random = new Random();
            int index = random.nextInt(ids.length);
            return new User(ids[index], names[index], avatars[index]);
        }

        /**
         * Reads the three strings in the order writeToParcel writes them (id, name, avatar).
         * Changing either order would swap the fields on the receiving side.
         */
        protected User(final Parcel parcel) {
            this.id = parcel.readString();
            this.name = parcel.readString();
            this.avatar = parcel.readString();
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        @Override
        public int describeContents() {
            // Only strings are written and no file descriptors, so the content flags are 0.
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int i) {
            parcel.writeString(this.id);
            parcel.writeString(this.name);
            parcel.writeString(this.avatar);
        }

        /**
         * Android looks up this public static CREATOR field to rebuild Users and User arrays from
         * a Parcel; createFromParcel hands off to the Parcel constructor.
         */
        public static final Creator<User> CREATOR = new Creator<User>() {

            @Override
            public User createFromParcel(final Parcel source) {
                return new User(source);
            }

            @Override
            public User[] newArray(final int size) {
                // Returns an array of nulls for the framework to fill.
                return new User[size];
            }
        };
    }

    /**
     * Holds the sample message contents. Its only method, generateMessage, is called by Generator
     * in this file.
     */
    private static final class Message {
        /**
         * Sentence fragments that serve as plain text messages, alone or joined with an emoji.
         */
        private static final String[] msgs = new String[]{
                "Him rendered may attended concerns jennings reserved now",
                "Sympathize did now preference unpleasing mrs few",
                "Mrs for hour game room want are fond dare",
                "For detract charmed add talking age",
                "Shy resolution instrument unreserved man few",
                "She did open find pain some out",
                "If we landlord stanhill mr whatever pleasure supplied concerns so",
                "Exquisite by it admitting cordially september newspaper an",
                "Acceptance middletons am it favourable",
                "It it oh happen lovers afraid",
                "Man request adapted spirits set pressed",
                "Up to denoting subjects sensible feelings it indulged directly",
                "We dwelling elegance do shutters appetite yourself diverted",
                "Our next drew much you with rank",
                "Tore many held age hold rose than our",
                "She literature sentiments any contrasted",
                "Set aware joy sense young now tears china shy",
                "As am hastily invited settled at limited civilly fortune me",
                "Really spring in extent an by",
                "Judge but built gay party world",
                "Of so am he remember although required",
                "Bachelor unpacked be advanced at",
                "Confined in declared marianne is vicinity",
                "Smallest directly families surprise honoured am an",
                "Speaking replying mistress him numerous she returned feelings may day",
                "Evening way luckily son exposed get general greatly",
                "Zealously prevailed be arranging do",
                "Set arranging too dejection september happiness",
                "Understood instrument or do connection no appearance do invitation",
                "Dried quick round it or order",
                "Excited him now natural saw passage offices you minuter",
                "At by asked being court hopes",
                "Farther so friends am to detract",
                "Forbade concern do private be",
                "Offending residence but men engrossed shy",
                "Pretend am earnest offered arrived company so on",
                "Felicity informed yet had admitted strictly how you",
                "Must you with him from him her were more",
                "In eldest be it result should remark vanity square",
                "Unpleasant especially assistance sufficient he comparison so inquietude",
                "Branch one shy edward stairs turned has law wonder horses",
                "Devonshire invitation discovered out indulgence the excellence preference",
                "Objection estimable discourse procuring he he remaining on distrusts",
                "Simplicity affronting inquietude for now sympathize age",
                "She meant new their sex could defer child",
                "An lose at quit to life do dull",
                "John draw real poor on call my from",
                "May she mrs furnished discourse extremely",
                "Ask doubt noisy shade guest did built her him",
                "Ignorant repeated hastened it do",
                "Consider bachelor he yourself expenses no",
                "Her itself active giving for expect vulgar months",
                "Discovery commanded fat mrs remaining son she principle middleton neglected",
                "Be miss he in post sons held",
                "No tried is defer do money scale rooms",
                "Ten the hastened steepest feelings pleasant few surprise property",
                "An brother he do colonel against minutes uncivil",
                "Can how elinor warmly mrs basket marked",
                "Led raising expense yet demesne weather musical",
                "Me mr what park next busy ever",
                "Elinor her his secure far twenty eat object",
                "Late any far saw size want man",
                "Which way you wrong add shall one",
                "As guest right of he scale these",
                "Horses nearer oh elinor of denote",
                "You disposal strongly quitting his endeavor two settling him",
                "Manners ham him hearted hundred expense",
                "Get open game him what hour more part",
                "Adapted as smiling of females oh me journey exposed concern",
                "Met come add cold calm rose mile what",
                "Tiled manor court at built by place fanny",
                "Discretion at be an so decisively especially",
                "Exeter itself object matter if on mr in",
                "Effects present letters inquiry no an removed or friends",
                "Desire behind latter me though in",
                "Supposing shameless am he engrossed up additions",
                "My possible peculiar together to",
                "Desire so better am cannot he up before points",
                "Remember mistaken opinions it pleasure of debating",
                "Court front maids forty if aware their at",
                "Chicken use are pressed removed"
        };

        /**
         * Emoji strings that generateMessage puts before or after a text, or pairs with another
         * emoji.
         */
        private static final String[] emojis = new String[]{
                "\uD83D\uDE00",
                "\uD83D\uDE01",
                "\uD83D\uDE02",
                "\uD83D\uDC7B",
                "\uD83D\uDE03",
                "\uD83D\uDE04",
                "\uD83D\uDE05",
                "\uD83D\uDE06",
                "\uD83D\uDE09",
                "\uD83D\uDE0A",
                "\uD83D\uDE0B",
                "\uD83D\uDE0E",
                "\uD83D\uDE0D",
                "\uD83D\uDE18\u00A0",
                "\uD83D\uDC7D",
                "\uD83D\uDCA9",
                "\uD83D\uDE3A\u00A0",
                "\u00A0\uD83D\uDC68\u200D",
                "\uD83C\uDF93",
                "\uD83D\uDC69",
                "\u200D\uD83C\uDFA4",
                "\uD83D\uDC68",
                "\u200D\uD83C\uDFA4",
                "\uD83D\uDC69",
                "\u200D\uD83C\uDFEB",
                "\uD83D\uDC68",
                "\u200D\uD83C\uDFEB",
                "\uD83D\uDC69",
                "\u200D\uD83C\uDFED",
                "\uD83D\uDC68",
                "\u200D\uD83C\uDFED",
                "\uD83D\uDC69",
                "\u200D\uD83D\uDCBB",
                "\uD83D\uDC68",
                "\u200D\uD83D\uDCBB",
                "\uD83D\uDC69",
                "\u200D\uD83D\uDCBC",
                "\uD83D\uDC68",
                "\u200D\uD83D\uDCBC",
                "\uD83D\uDC69",
                "\u200D\uD83D\uDD27",
                "\uD83D\uDC68",
                "\u200D\uD83D\uDD27"
        };

        /**
         * Remote image URLs. generateMessage returns one of these as the whole message text, so
         * the caller receives a URL rather than prose.
         */
        private static final String[] images = new String[]{
                "https://helpx.adobe.com/in/stock/how-to/visual-reverse-image-search/_jcr_content/main-pars/image.img.jpg/visual-reverse-image-search-v2_1000x560.jpg",
                "https://www.gettyimages.ca/gi-resources/images/Homepage/Hero/UK/CMS_Creative_164657191_Kingfisher.jpg",
                "https://www.ctvnews.ca/polopoly_fs/1.4037876!/httpImage/image.jpg_gen/derivatives/landscape_1020/image.jpg",
                "https://static.addtoany.com/images/dracaena-cinnabari.jpg",
                "http://www.joomlack.fr/images/stories/images/on-top-of-earth.jpg",
                "https://data.whicdn.com/images/255771254/large.jpg",
                "https://data.whicdn.com/images/304093519/large.jpg",
                "https://www.bwvision.com/wp-content/uploads/2018/07/Calatrava-Bridge-P-min.jpg"
        };

        /**
         * audio and video each hold one URL, so nextInt(length) on them always yields index 0.
         */
        private static final String[] audio = new String[]{
                "https://media.example/samples/audio.mp3"
        };

        private static final String[] video = new String[]{
                "https://media.example/samples/video.mp4"
        };

        /**
         * Narration lines; the second is much longer than the others.
         */
        private static final String[] narrator = new String[]{
                "It was a long trip...",
                "It was a long long long  long  long  long  long  long  long  long  long  long  long  long  long  long  long  long  long  long  long  long  long  long  long  trip...",
                "Gary walked into the room...",
                "It was a beautiful sunny day..."
        };

        /**
         * nextInt(8) returns 0 to 7, and only 0 to 6 have cases, so default catches 7. Each of the
         * eight kinds therefore has a chance of 1/8, the image URL included. Cases 0 to 2 draw two
         * separate indexes, so case 2 can repeat the same emoji, and in every case the two parts
         * are joined by a single space.
         */
        private static String generateMessage() {
            Random random = new Random();
            switch (random.nextInt(8)) {
                case 0:
                    return msgs[random.nextInt(msgs.length)] + " " + emojis[random.nextInt(emojis.length)];
                case 1:
                    return emojis[random.nextInt(emojis.length)] + " " + msgs[random.nextInt(msgs.length)];
                case 2:
                    return emojis[random.nextInt(emojis.length)] + " " + emojis[random.nextInt(emojis.length)];
                case 3:
                    return msgs[random.nextInt(msgs.length)];
                case 4:
                    return audio[random.nextInt(audio.length)];
                case 5:
                    return video[random.nextInt(video.length)];
                case 6:
                    return narrator[random.nextInt(narrator.length)];
                default:
                    return images[random.nextInt(images.length)];
            }
        }
    }

    /**
     * Holds a fixed cast of three speakers; a new Generator draws a new cast.
     */
    public static class Generator {
        private User u1;
        private User u2;
        private User u3;

        /**
         * Each user is drawn on its own, so two or all three can be the same user.
         */
        public Generator() {
            u1 = User.generateUser();
            u2 = User.generateUser();
            u3 = User.generateUser();
        }

        /**
         * Builds a new list on each call and reuses the same three users, so repeated calls change
         * the messages and the length but not the speakers.
         */
        public List<Pair<User, String>> generateConversation() {

            List<Pair<User, String>> list = new ArrayList<>();
            Random random = new Random();
            // nextInt(40) gives 0 to 39, so the conversation holds 20 to 59 entries.
            int rnd = random.nextInt(40) + 20;

            for (int i = 0; i < rnd; i++) {
                Pair<User, String> pair = null;
                // The first coin picks u1 half the time; otherwise a second coin splits the rest
                // evenly, so u2 and u3 each speak about a quarter of the time. With 40 entries
                // that is about 20, 10 and 10.
                if (random.nextBoolean()) {
                    pair = new Pair<>(u1, Message.generateMessage());
                } else {
                    if (random.nextBoolean()) {
                        pair = new Pair<>(u2, Message.generateMessage());
                    } else {
                        pair = new Pair<>(u3, Message.generateMessage());
                    }
                }
                list.add(pair);
            }
            return list;
        }

        /**
         * Only u1 has a getter; u2 and u3 can be read only from the pairs that
         * generateConversation returns.
         */
        public User getU1() {
            return u1;
        }
    }

}
